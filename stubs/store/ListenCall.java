// Stand-in for Firestore's listen call (not served here): registers a query's listener with a client.
package store;

import storecore.AsyncListener;
import storecore.ListenSettings;
import storecore.QuerySpec;
import storecore.StoreClient;

public final class ListenCall {
    private final QuerySpec query;
    private final ListenSettings settings;
    private final AsyncListener listener;

    public ListenCall(QuerySpec query, ListenSettings settings, AsyncListener listener) {
        this.query = query;
        this.settings = settings;
        this.listener = listener;
    }

    public Registration apply(StoreClient client) {
        return client.listen(query, settings, listener);
    }
}
