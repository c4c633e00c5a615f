// Stand-in for Firestore's client provider (not served here): makes the document client on first use.
package common;

import remote.MetadataProvider;
import storecore.StoreClient;

public final class ClientHolder {
    private final String projectId;
    private final String database;
    private final MetadataProvider metadata;
    public StoreClient client;

    public ClientHolder(String projectId, String database, MetadataProvider metadata) {
        this.projectId = projectId;
        this.database = database;
        this.metadata = metadata;
    }

    public synchronized void ensureConfigured() {
        if (client == null) {
            client = new StoreClient(projectId, database, metadata);
        }
    }
}
