// Stand-in for Firestore's listen options (not served here).
package storecore;

public final class ListenSettings {
    public boolean includeDocumentMetadataChanges;
    public boolean includeQueryMetadataChanges;
    public boolean waitForSyncWhenOnline;
}
