// Stand-in for Firebase's FirebaseApp (not served here): the default app, its project id, its components.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

import com.google.firebase.firestore.FirestoreMultiDbComponent;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final Context context;
    public String projectId;
    private final Map<Class<?>, Object> components = new HashMap<>();
    private boolean deleted;

    private FirebaseApp(Context context) {
        this.context = context;
        int id = context.getResources().getIdentifier("project_id", "string", context.getPackageName());
        projectId = id == 0 ? null : context.getString(id);
        components.put(FirestoreMultiDbComponent.class, new FirestoreMultiDbComponent(context, this));
    }

    /** Sets up the default app for this process's application; a later application replaces it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext();
        // Here a different application context replaces the default app and marks the old one
        // deleted; Firebase returns the existing default app instead.
        if (defaultApp == null || defaultApp.context != app) {
            if (defaultApp != null) {
                defaultApp.deleted = true;
            }
            defaultApp = new FirebaseApp(app);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        // The default app is set up here from the current application if there is one; Firebase's
        // getInstance never initializes and throws when no default app exists.
        Context app = ActivityThread.currentApplication();
        if (app != null) {
            return initializeApp(app);
        }
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultApp;
    }

    /** The app's component of the given type. */
    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
