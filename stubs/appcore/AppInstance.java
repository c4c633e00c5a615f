// Stand-in for Firebase's app object (FirebaseApp; not served here): the default app, its project id, its components.
package appcore;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import store.StoreRegistry;

public final class AppInstance {
    private static AppInstance defaultApp;

    public final Context context;
    public String projectId;
    public final Map<Class<?>, Object> components = new HashMap<>();
    private boolean deleted;

    private AppInstance(Context context) {
        this.context = context;
        int id = context.getResources().getIdentifier("project_id", "string", context.getPackageName());
        projectId = id == 0 ? null : context.getString(id);
        components.put(StoreRegistry.class, new StoreRegistry(context, this));
    }

    /** Sets up the default app for this process's application; a later application replaces it. */
    public static synchronized AppInstance initialize(Context context) {
        Context app = context.getApplicationContext();
        if (defaultApp == null || defaultApp.context != app) {
            if (defaultApp != null) {
                defaultApp.deleted = true;
            }
            defaultApp = new AppInstance(app);
        }
        return defaultApp;
    }

    public static synchronized AppInstance getDefault() {
        Context app = ActivityThread.currentApplication();
        if (app != null) {
            return initialize(app);
        }
        if (defaultApp == null) {
            throw new IllegalStateException("Default AppInstance is not initialized in this process.");
        }
        return defaultApp;
    }

    public void ensureNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("AppInstance was deleted");
        }
    }
}
