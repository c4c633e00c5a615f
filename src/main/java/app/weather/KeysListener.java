/*
 * Bridges the Firestore task that ApiKeyLoader.loadKeys waits on to a KeyLoadCallback, acting as
 * both its success and failure listener. On success it copies five string fields from the snapshot
 * into ApiKeyLoader's static fields and then calls onLoaded; a missing document or a failed task
 * goes to onError instead.
 */
package app.weather;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.firestore.DocumentSnapshot;

public final class KeysListener implements OnSuccessListener, OnFailureListener {
    public final KeyLoadCallback callback;

    public KeysListener(KeyLoadCallback keyLoadCallback) {
        this.callback = keyLoadCallback;
    }

    @Override
    public void onFailure(Exception exc) {
        this.callback.onError(exc);
    }

    @Override
    public void onSuccess(Object obj) {
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
        // A snapshot for a document that does not exist still arrives here as a success, so it is
        // turned into an error.
        if (documentSnapshot.exists()) {
            ApiKeyLoader.apiKey = documentSnapshot.getString("API_KEY");
            ApiKeyLoader.apiKey1 = documentSnapshot.getString("API_KEY1");
            ApiKeyLoader.iv = documentSnapshot.getString("IV");
            ApiKeyLoader.key = documentSnapshot.getString("KEY");
            ApiKeyLoader.weatherApiKey = documentSnapshot.getString("API_KEY2");
            // All five static fields are assigned before this call.
            this.callback.onLoaded();
            return;
        }
        this.callback.onError(new Exception("Document does not exist"));
    }
}
