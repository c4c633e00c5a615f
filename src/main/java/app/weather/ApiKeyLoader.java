/*
 * Fetches the Firestore document api_keys/weather_keys and hands it to KeysListener, which fills
 * the static key fields below and notifies the caller. loadKeys obtains the default Firestore
 * instance, builds and checks the collection and document paths by hand, then registers a snapshot
 * listener whose result feeds a task. The load is asynchronous, so the static fields are only set
 * by KeysListener just before onLoaded and stay null until then.
 */
package app.weather;

import androidx.activity.ComponentActivity;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreClientProvider;
import com.google.firebase.firestore.FirestoreMultiDbComponent;
import com.google.firebase.firestore.ListenCall;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.SnapshotEventAdapter;
import com.google.firebase.firestore.SnapshotResultListener;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.EventManager;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.model.BasePath;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.Executors;
import com.google.firebase.firestore.util.Preconditions;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class ApiKeyLoader extends ComponentActivity {

    /**
     * Copied from the document's API_KEY field; null before a successful load.
     */
    public static String apiKey;

    /**
     * Copied from the API_KEY1 field.
     */
    public static String apiKey1;
    /**
     * Copied from the IV field.
     */
    public static String iv;

    /**
     * Copied from the KEY field.
     */
    public static String key;

    /**
     * Copied from the API_KEY2 field, not from a field named after this variable.
     */
    public static String weatherApiKey;

    /**
     * Starts the load and returns at once; keyLoadCallback hears the outcome later through
     * KeysListener, while setup errors such as a missing default app are thrown directly to the
     * caller.
     */
    public static void loadKeys(KeyLoadCallback keyLoadCallback) {
        FirebaseApp app = FirebaseApp.getInstance();
        // Throws if the app has been deleted, before any Firestore work begins.
        app.checkNotDeleted();
        FirestoreMultiDbComponent registry = app.get(FirestoreMultiDbComponent.class);
        // Fails early with this message if no Firestore component is registered for the app.
        Preconditions.checkNotNull(registry, "Firestore component is not present.");
        FirebaseFirestore firestore;
        // Reuse the default database instance, creating it on first use
        synchronized (registry) {
            firestore = registry.instances.get("(default)");
            if (firestore == null) {
                firestore = FirebaseFirestore.newInstance(registry.context, registry.app, registry.authProvider, registry.appCheckProvider, registry.metadataProvider);
                registry.instances.put("(default)", firestore);
            }
        }
        // Makes sure the client exists before paths are built; it is checked again under the lock
        // below.
        firestore.clientProvider.ensureConfigured();
        ResourcePath collectionPath = ResourcePath.fromString("api_keys");
        Query collectionQuery = Query.atPath(collectionPath);
        // Collection paths need an odd segment count: "api_keys" has one segment, so this passes.
        if (collectionPath.segments.size() % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + collectionPath.canonicalString() + " has " + collectionPath.segments.size());
        }
        ResourcePath queryPath = collectionQuery.getPath();
        BasePath documentName = ResourcePath.fromString("weather_keys");
        // Appends the document segments to the collection segments: [api_keys] plus [weather_keys]
        // gives api_keys/weather_keys.
        ArrayList list = new ArrayList<>(queryPath.segments);
        list.addAll(documentName.segments);
        ResourcePath documentPath = queryPath.createPathWithSegments(list);
        // That path has two segments, which is even, so the check passes; a slash inside either
        // name would change the counts.
        if (documentPath.segments.size() % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                    + documentPath.canonicalString() + " has " + documentPath.segments.size());
        }
        DocumentKey documentKey;
        DocumentReference docRef = new DocumentReference(documentKey = DocumentKey.fromPath(documentPath), firestore);
        // snapshotSource receives the snapshot; registrationSource is completed with the listener
        // registration once it exists, further down.
        TaskCompletionSource snapshotSource = new TaskCompletionSource<>();
        TaskCompletionSource registrationSource = new TaskCompletionSource<>();
        EventManager.ListenOptions settings = new EventManager.ListenOptions();
        // All three listen options are switched on; they decide which snapshots reach
        // resultListener.
        settings.includeDocumentMetadataChanges = true;
        settings.includeQueryMetadataChanges = true;
        settings.waitForSyncWhenOnline = true;
        // Events are handed on directly on the thread that raises them, with no executor hand-off.
        Executor executor = Executors.DIRECT_EXECUTOR;
        SnapshotResultListener resultListener = new SnapshotResultListener(snapshotSource, registrationSource);
        SnapshotEventAdapter eventAdapter = new SnapshotEventAdapter(docRef, resultListener);
        // Events travel asyncListener to eventAdapter to resultListener, which completes the task
        // sources.
        AsyncEventListener asyncListener = new AsyncEventListener(executor, eventAdapter);
        Query documentQuery = Query.atPath(documentKey.getPath());
        ListenCall listenCall = new ListenCall(documentQuery, settings, asyncListener);
        FirestoreClientProvider clientHolder = firestore.clientProvider;
        ListenerRegistration registration;
        // Holding the provider's lock keeps the configuration check and the listener registration
        // in one step.
        synchronized (clientHolder) {
            clientHolder.ensureConfigured();
            registration = listenCall.apply(clientHolder.client);
        }
        // resultListener was given this source before the registration existed; completing it now
        // hands over the handle returned by apply.
        registrationSource.setResult(registration);
        // A separate KeysListener serves each outcome: success fills the static fields, failure
        // forwards the exception.
        snapshotSource.getTask().addOnSuccessListener(new KeysListener(keyLoadCallback)).addOnFailureListener(new KeysListener(keyLoadCallback));
    }
}
