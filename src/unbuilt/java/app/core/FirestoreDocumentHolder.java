/*
 * A mutable pair of a document and its metadata, both null at first.
 */
package app.core;

public final class FirestoreDocumentHolder {
    public com.google.firebase.firestore.model.a_2 document;
    public DocumentMetadata metadata;
}
