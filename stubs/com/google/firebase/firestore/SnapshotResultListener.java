// Stand-in for the one-time get listener of Firestore's DocumentReference (not served here): ends the listen
// and completes the task.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SnapshotResultListener {
    private final TaskCompletionSource<DocumentSnapshot> result;
    private final TaskCompletionSource<ListenerRegistration> registration;

    public SnapshotResultListener(TaskCompletionSource<DocumentSnapshot> result,
            TaskCompletionSource<ListenerRegistration> registration) {
        this.result = result;
        this.registration = registration;
    }

    public void onEvent(DocumentSnapshot snapshot, Exception error) {
        registration.getTask().addOnSuccessListener(ListenerRegistration::remove);
        if (error != null) {
            result.setException(error);
        } else {
            result.setResult(snapshot);
        }
    }
}
