// Stand-in for the listen call of Firestore's DocumentReference (not served here): registers a query's
// listener with a client.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.EventManager;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Query;

public final class ListenCall {
    private final Query query;
    private final EventManager.ListenOptions options;
    private final AsyncEventListener listener;

    public ListenCall(Query query, EventManager.ListenOptions options, AsyncEventListener listener) {
        this.query = query;
        this.options = options;
        this.listener = listener;
    }

    public ListenerRegistration apply(FirestoreClient client) {
        return client.listen(query, options, listener);
    }
}
