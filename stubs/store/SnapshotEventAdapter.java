// Stand-in for Firestore's document event adapter (not served here): turns a client event into a snapshot.
package store;

import java.util.Map;

public final class SnapshotEventAdapter {
    private final DocRef ref;
    private final SnapshotResultListener listener;

    public SnapshotEventAdapter(DocRef ref, SnapshotResultListener listener) {
        this.ref = ref;
        this.listener = listener;
    }

    public void onEvent(Map<String, Object> fields, Exception error) {
        listener.onEvent(error == null ? new DocSnapshot(ref, fields) : null, error);
    }
}
