// Stand-in for Firestore's DocumentKey (not served here).
package com.google.firebase.firestore.model;

public final class DocumentKey {
    private final ResourcePath path;

    /**
     * Any path passes; Firestore asserts an even segment count.
     */
    private DocumentKey(ResourcePath path) {
        this.path = path;
    }

    public static DocumentKey fromPath(ResourcePath path) {
        return new DocumentKey(path);
    }

    public ResourcePath getPath() {
        return path;
    }
}
