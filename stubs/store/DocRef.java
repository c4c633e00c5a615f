// Stand-in for Firestore's DocumentReference (not served here).
package store;

import com.google.firebase.firestore.FirebaseFirestore;

import paths.DocKey;

public final class DocRef {
    public final DocKey key;
    public final FirebaseFirestore firestore;

    public DocRef(DocKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }
}
