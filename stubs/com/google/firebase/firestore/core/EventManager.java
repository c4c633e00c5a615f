// Stand-in for Firestore's EventManager (not served here): its listen options.
package com.google.firebase.firestore.core;

public final class EventManager {
    private EventManager() {
    }

    public static final class ListenOptions {
        public boolean includeDocumentMetadataChanges;
        public boolean includeQueryMetadataChanges;
        public boolean waitForSyncWhenOnline;
    }
}
