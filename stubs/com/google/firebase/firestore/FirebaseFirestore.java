// Stand-in for Firebase's FirebaseFirestore (not served here): one database of one project.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.remote.GrpcMetadataProvider;
import com.google.firebase.firestore.util.Preconditions;

public final class FirebaseFirestore {
    public final FirestoreClientProvider clientProvider;

    private FirebaseFirestore(FirestoreClientProvider clientProvider) {
        this.clientProvider = clientProvider;
    }

    /** The app has no sign-in or App Check, so both token providers are null. */
    public static FirebaseFirestore newInstance(Context context, FirebaseApp app, Object authProvider,
            Object appCheckProvider, GrpcMetadataProvider metadataProvider) {
        String projectId = Preconditions.checkNotNull(app.projectId, "The app's project id cannot be null");
        // The database is always "(default)"; Firestore's factory takes the database id as an
        // argument.
        return new FirebaseFirestore(new FirestoreClientProvider(projectId, "(default)", metadataProvider));
    }
}
