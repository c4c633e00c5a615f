// Stand-in for Firestore's FirestoreMultiDbComponent (not served here): the app's Firestore instances by database.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.remote.GrpcMetadataProvider;

import java.util.HashMap;
import java.util.Map;

public final class FirestoreMultiDbComponent {
    public final Map<String, FirebaseFirestore> instances = new HashMap<>();
    public final Context context;
    public final FirebaseApp app;
    /**
     * Fixed at null; Firebase's component holds deferred auth and App Check providers.
     */
    public final Object authProvider = null;
    public final Object appCheckProvider = null;
    public final GrpcMetadataProvider metadataProvider;

    public FirestoreMultiDbComponent(Context context, FirebaseApp app) {
        this.context = context;
        this.app = app;
        this.metadataProvider = new GrpcMetadataProvider(context.getPackageName());
    }
}
