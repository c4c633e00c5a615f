// Stand-in for Firestore's one-time get listener (not served here): ends the listen and completes the task.
package store;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SnapshotResultListener {
    private final TaskCompletionSource<DocSnapshot> result;
    private final TaskCompletionSource<Registration> registration;

    public SnapshotResultListener(TaskCompletionSource<DocSnapshot> result, TaskCompletionSource<Registration> registration) {
        this.result = result;
        this.registration = registration;
    }

    public void onEvent(DocSnapshot snapshot, Exception error) {
        registration.getTask().addOnSuccessListener(Registration::remove);
        if (error != null) {
            result.setException(error);
        } else {
            result.setResult(snapshot);
        }
    }
}
