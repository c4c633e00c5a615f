// Stand-in for Firestore's multi-database component (not served here): the app's Firestore instances by database.
package store;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import appcore.AppInstance;
import remote.MetadataProvider;

public final class StoreRegistry {
    public final Map<String, Object> instances = new HashMap<>();
    public final Context context;
    public final AppInstance app;
    public final Object authProvider = null;
    public final Object appCheckProvider = null;
    public final Object metadataProvider;

    public StoreRegistry(Context context, AppInstance app) {
        this.context = context;
        this.app = app;
        this.metadataProvider = new MetadataProvider(context.getPackageName());
    }
}
