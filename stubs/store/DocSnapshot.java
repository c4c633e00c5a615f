// Stand-in for Firestore's DocumentSnapshot (not served here): document is null when it does not exist.
package store;

import java.util.Map;

public final class DocSnapshot {
    public final DocRef ref;
    public final Map<String, Object> document;

    public DocSnapshot(DocRef ref, Map<String, Object> document) {
        this.ref = ref;
        this.document = document;
    }

    public String getString(String field) {
        Object value = document == null ? null : document.get(field);
        if (value != null && !(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
        }
        return (String) value;
    }
}
