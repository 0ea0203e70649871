/*
 * Value object for one document change: lists of updated and removed target ids, the document key,
 * and a new document that may be null. equals compares all four fields, and hashCode mixes the two
 * lists, the key's path and the document.
 */
package app.core;

import java.util.List;

public final class DocumentChange extends WatchEvent
{
    public final List updatedTargetIds;
    public final List removedTargetIds;
    public final DocumentPathKey key;
    public final com.google.firebase.firestore.model.a_2 newDocument;

    public DocumentChange(List updatedTargetIds, TargetIdList removedTargetIds, DocumentPathKey key, com.google.firebase.firestore.model.a_2 newDocument)
    {
        this.updatedTargetIds = updatedTargetIds;
        this.removedTargetIds = removedTargetIds;
        this.key = key;
        this.newDocument = newDocument;
    }

    @Override public final boolean equals(Object o)
    {
        if(this != o)
        {
            // Comparing exact classes rejects null and every other type.
            if(o == null || DocumentChange.class != o.getClass())
            {
                return false;
            }
            DocumentChange documentChange = (DocumentChange) o;
            com.google.firebase.firestore.model.a_2 document = documentChange.newDocument;
            // Two null new documents count as equal; a null on one side only does not.
            if(!this.updatedTargetIds.equals(documentChange.updatedTargetIds)
                    || !this.removedTargetIds.equals(documentChange.removedTargetIds)
                    || !this.key.equals(documentChange.key)
                    || (this.newDocument == null ? document != null : !this.newDocument.equals(document)))
            {
                return false;
            }
        }
        return true;
    }

    @Override public final int hashCode()
    {
        // Computes ((updated * 31 + removed) * 31 + key path) * 31 + document hash, with 0 for a
        // null document; int overflow simply wraps.
        int hashCode = ((this.key.path.hashCode() + ((this.removedTargetIds.hashCode() + (this.updatedTargetIds.hashCode() * 31)) * 31)) * 31) + (this.newDocument != null ? this.newDocument.hashCode() : 0);
        return hashCode;
    }

    @Override public final String toString()
    {
        return "DocumentChange{updatedTargetIds=" + this.updatedTargetIds + ", removedTargetIds=" + this.removedTargetIds + ", key=" + this.key + ", newDocument=" + this.newDocument + '}';
    }
}
