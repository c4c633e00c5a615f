// Stand-in for Firestore's async event listener (not served here): forwards events on an executor until muted.
package storecore;

import java.util.Map;
import java.util.concurrent.Executor;

import store.SnapshotEventAdapter;

public final class AsyncListener {
    private final Executor executor;
    private final SnapshotEventAdapter listener;
    private volatile boolean muted;

    public AsyncListener(Executor executor, SnapshotEventAdapter listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** fields is null when the document does not exist; error is set when the read failed. */
    public void onEvent(Map<String, Object> fields, Exception error) {
        executor.execute(() -> {
            if (!muted) {
                listener.onEvent(fields, error);
            }
        });
    }

    public void mute() {
        muted = true;
    }
}
