/*
 * Represents a mutation that only checks a document precondition. Applying it locally or remotely
 * fails immediately, it has no field mask, and equality, hashing and toString defer to the base
 * class helpers.
 */
package app.core;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.model.MutableDocument;

public final class VerifyMutation extends DocumentMutation {
    public VerifyMutation(DocKey key, WritePrecondition precondition) {
        super(key, precondition);
    }

    @Override
    public final FieldSelection applyLocally(MutableDocument document, FieldSelection previousMask, Timestamp timestamp) {
        // If Failures.fail returns, throw null still ends the call with an exception, so no
        // FieldSelection is ever returned.
        Failures.fail("VerifyMutation should only be used in Transactions.");
        throw null;
    }

    @Override
    public final void applyRemotely(MutableDocument document, MutationOutcome outcome) {
        Failures.fail("VerifyMutation should only be used in Transactions.");
        throw null;
    }

    @Override
    public final FieldSelection getMask() {
        // No mask: the mutation writes no fields.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so an instance of any other class is never equal to a
        // VerifyMutation.
        if (obj == null || VerifyMutation.class != obj.getClass()) {
            return false;
        }
        return equalsBase((VerifyMutation) obj);
    }

    @Override
    public final int hashCode() {
        return hashBase();
    }

    @Override
    public final String toString() {
        return "VerifyMutation{" + describeBase() + "}";
    }
}
