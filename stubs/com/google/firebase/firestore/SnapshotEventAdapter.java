// Stand-in for the document event listener of Firestore's DocumentReference (not served here): turns a client
// event into a snapshot.
package com.google.firebase.firestore;

import java.util.Map;

public final class SnapshotEventAdapter {
    private final DocumentReference ref;
    private final SnapshotResultListener listener;

    public SnapshotEventAdapter(DocumentReference ref, SnapshotResultListener listener) {
        this.ref = ref;
        this.listener = listener;
    }

    public void onEvent(Map<String, Object> fields, Exception error) {
        listener.onEvent(error == null ? new DocumentSnapshot(ref, fields) : null, error);
    }
}
