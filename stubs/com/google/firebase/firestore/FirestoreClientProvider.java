// Stand-in for Firestore's FirestoreClientProvider (not served here): makes the document client on first use.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.remote.GrpcMetadataProvider;

public final class FirestoreClientProvider {
    private final String projectId;
    private final String database;
    private final GrpcMetadataProvider metadata;
    public FirestoreClient client;

    public FirestoreClientProvider(String projectId, String database, GrpcMetadataProvider metadata) {
        this.projectId = projectId;
        this.database = database;
        this.metadata = metadata;
    }

    public synchronized void ensureConfigured() {
        if (client == null) {
            client = new FirestoreClient(projectId, database, metadata);
        }
    }
}
