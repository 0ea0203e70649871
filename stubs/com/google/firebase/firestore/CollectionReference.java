// Stand-in for a Firestore collection (see FirebaseFirestore).
package com.google.firebase.firestore;

/**
 * Stand-in for a Firestore collection (see FirebaseFirestore).
 */
public final class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
