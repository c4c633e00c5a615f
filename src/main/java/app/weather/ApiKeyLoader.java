package app.weather;

import appcore.AppInstance;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;

import common.ClientHolder;
import common.Guards;

import java.util.ArrayList;

import paths.BasePath;
import paths.DocKey;
import paths.SegmentPath;

import remote.MetadataProvider;

import runner.InlineExecutor;

import scheduling.DefaultExecutors;

import store.DocRef;
import store.ListenCall;
import store.Registration;
import store.SnapshotEventAdapter;
import store.SnapshotResultListener;
import store.StoreRegistry;

import storecore.AsyncListener;
import storecore.ListenSettings;
import storecore.QuerySpec;
import storecore.StoreClient;

import androidx.activity.ComponentActivity;

/**
 * Keys read from the api_keys/weather_keys document are kept in static fields shared across the
 * process.
 */
public abstract class ApiKeyLoader extends ComponentActivity {

    public static String apiKey;

    public static String apiKey1;
    public static String iv;

    public static String key;

    public static String weatherApiKey;

    /**
     * Returns once the listen is registered; the callback is attached to snapshotSource's task and
     * runs when that task succeeds or fails.
     */
    public static void loadKeys(KeyLoadCallback keyLoadCallback) {
        AppInstance app = AppInstance.getDefault();
        app.ensureNotDeleted();
        StoreRegistry registry = (StoreRegistry) app.components.get(StoreRegistry.class);
        Guards.notNull(registry, "Firestore component is not present.");
        FirebaseFirestore firestore;
        // Reuse the default database instance, creating it on first use
        synchronized (registry) {
            firestore = (FirebaseFirestore) registry.instances.get("(default)");
            if (firestore == null) {
                firestore = FirebaseFirestore.a(registry.context, registry.app, registry.authProvider, registry.appCheckProvider, (MetadataProvider) registry.metadataProvider);
                registry.instances.put("(default)", firestore);
            }
        }
        firestore.h.ensureConfigured();
        SegmentPath collectionPath = SegmentPath.parse("api_keys");
        QuerySpec collectionQuery = QuerySpec.atPath(collectionPath);
        // The single segment api_keys meets the odd-count rule for collections.
        if (collectionPath.segments.size() % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + collectionPath.canonical() + " has " + collectionPath.segments.size());
        }
        SegmentPath queryPath = collectionQuery.path;
        BasePath documentName = SegmentPath.parse("weather_keys");
        // Appending weather_keys gives two segments, the even count that a document path needs.
        ArrayList list = new ArrayList<>(queryPath.segments);
        list.addAll(documentName.segments);
        SegmentPath documentPath = (SegmentPath) queryPath.withSegments(list);
        if (documentPath.segments.size() % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                    + documentPath.canonical() + " has " + documentPath.segments.size());
        }
        DocKey documentKey;
        DocRef docRef = new DocRef(documentKey = new DocKey(documentPath), firestore);
        TaskCompletionSource snapshotSource = new TaskCompletionSource<>();
        TaskCompletionSource registrationSource = new TaskCompletionSource<>();
        ListenSettings settings = new ListenSettings();
        settings.includeDocumentMetadataChanges = true;
        settings.includeQueryMetadataChanges = true;
        settings.waitForSyncWhenOnline = true;
        InlineExecutor executor = DefaultExecutors.direct;
        SnapshotResultListener resultListener = new SnapshotResultListener(snapshotSource, registrationSource);
        SnapshotEventAdapter eventAdapter = new SnapshotEventAdapter(docRef, resultListener);
        AsyncListener asyncListener = new AsyncListener(executor, eventAdapter);
        QuerySpec documentQuery = QuerySpec.atPath(documentKey.path);
        ListenCall listenCall = new ListenCall(documentQuery, settings, asyncListener);
        ClientHolder clientHolder = firestore.h;
        Object registration;
        // Configuration and listen registration both happen under the holder's lock.
        synchronized (clientHolder) {
            clientHolder.ensureConfigured();
            registration = listenCall.apply((StoreClient) clientHolder.client);
        }
        // The registration is handed over only after apply has returned it.
        registrationSource.setResult((Registration) registration);
        // Both outcomes are forwarded to the same callback through separate KeysListener
        // instances.
        snapshotSource.getTask().addOnSuccessListener(new KeysListener(keyLoadCallback)).addOnFailureListener(new KeysListener(keyLoadCallback));
    }
}
