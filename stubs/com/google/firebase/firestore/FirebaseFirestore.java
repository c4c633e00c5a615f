// Stand-in for Firebase's FirebaseFirestore (not served here): one database of one project.
package com.google.firebase.firestore;

import android.content.Context;

import appcore.AppInstance;
import common.ClientHolder;
import common.Guards;
import remote.MetadataProvider;

public final class FirebaseFirestore {
    public final ClientHolder h;

    private FirebaseFirestore(ClientHolder holder) {
        this.h = holder;
    }

    /** The app has no sign-in or App Check, so both token providers are null. */
    public static FirebaseFirestore a(Context context, AppInstance app, Object authProvider, Object appCheckProvider, MetadataProvider metadata) {
        String projectId = Guards.notNull(app.projectId, "The app's project id cannot be null");
        return new FirebaseFirestore(new ClientHolder(projectId, "(default)", metadata));
    }
}
