// Stand-in for Firestore's DocumentSnapshot (not served here): doc is null when the document does not exist.
package com.google.firebase.firestore;

import java.util.Map;

public final class DocumentSnapshot {
    public final DocumentReference ref;
    private final Map<String, Object> doc;

    public DocumentSnapshot(DocumentReference ref, Map<String, Object> doc) {
        this.ref = ref;
        this.doc = doc;
    }

    public boolean exists() {
        return doc != null;
    }

    public String getString(String field) {
        Object value = doc == null ? null : doc.get(field);
        if (value != null && !(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
        }
        return (String) value;
    }
}
