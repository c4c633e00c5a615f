// Stand-in for Firestore's core Query (not served here): everything at one path.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.ResourcePath;

/**
 * Path only; Firestore's Query also has filters, ordering and limits.
 */
public final class Query {
    private final ResourcePath path;

    private Query(ResourcePath path) {
        this.path = path;
    }

    public static Query atPath(ResourcePath path) {
        return new Query(path);
    }

    public ResourcePath getPath() {
        return path;
    }
}
