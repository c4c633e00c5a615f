// Stand-in for Firestore's DocumentReference (not served here).
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.DocumentKey;

public final class DocumentReference {
    public final DocumentKey key;
    public final FirebaseFirestore firestore;

    public DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        // Null accepted here; Firestore's constructor throws.
        this.key = key;
        this.firestore = firestore;
    }
}
