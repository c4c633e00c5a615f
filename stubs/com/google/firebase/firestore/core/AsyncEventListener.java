// Stand-in for Firestore's AsyncEventListener (not served here): forwards events on an executor until muted.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.SnapshotEventAdapter;

import java.util.Map;
import java.util.concurrent.Executor;

public final class AsyncEventListener {
    private final Executor executor;
    private final SnapshotEventAdapter listener;
    private volatile boolean muted;

    public AsyncEventListener(Executor executor, SnapshotEventAdapter listener) {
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
