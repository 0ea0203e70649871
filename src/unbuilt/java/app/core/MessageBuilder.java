/*
 * Builds a message around a working instance drawn from a fixed default instance. buildPartial
 * runs the schema's makeImmutable on the working message. ensureMutable merges it into a fresh
 * instance from q() when n() is false. copyBuilder gives the partial result to a new builder.
 */
package app.core;

import com.google.crypto.tink.shaded.protobuf.UninitializedMessageException;

public abstract class MessageBuilder implements MessageBuilderContract, Cloneable {

    /**
     * Source of fresh working messages and of new builders through p(). It is fixed for the
     * builder's life.
     */
    public final com.google.crypto.tink.shaded.protobuf.e defaultInstance;

    /**
     * buildPartial returns this very object rather than a copy. The built result and the builder
     * share it until ensureMutable replaces it.
     */
    public com.google.crypto.tink.shaded.protobuf.e message;

    public MessageBuilder(com.google.crypto.tink.shaded.protobuf.e defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Construction fails with IllegalArgumentException when n() is true on the default
        // instance.
        if (defaultInstance.n()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.message = defaultInstance.q();
    }

    public final com.google.crypto.tink.shaded.protobuf.e build() {
        com.google.crypto.tink.shaded.protobuf.e result = buildPartial();
        // build adds one check on top of buildPartial: if the static m(result, true) is false, it
        // throws UninitializedMessageException.
        if (!com.google.crypto.tink.shaded.protobuf.e.m(result, true)) {
            throw new UninitializedMessageException();
        }
        return result;
    }

    public final com.google.crypto.tink.shaded.protobuf.e buildPartial() {
        // When n() is false the message is returned as is. Otherwise the schema's makeImmutable
        // runs, o() is called, and the same object comes back.
        if (!this.message.n()) {
            return this.message;
        }
        final com.google.crypto.tink.shaded.protobuf.e current = this.message;
        SchemaRegistry.INSTANCE.schemaFor(current.getClass()).makeImmutable(current);
        current.o();
        return this.message;
    }

    public final MessageBuilder copyBuilder() {
        // After this the new builder and this builder hold the same message object.
        final MessageBuilder result = defaultInstance.p();
        result.message = buildPartial();
        return result;
    }

    /** Replaces a frozen message with a fresh mutable copy of its contents. */
    public final void ensureMutable() {
        if (!this.message.n()) {
            com.google.crypto.tink.shaded.protobuf.e fresh = defaultInstance.q();
            com.google.crypto.tink.shaded.protobuf.e current = this.message;
            // The schema is looked up by the fresh instance's class, and the current contents are
            // merged into that fresh instance.
            SchemaRegistry.INSTANCE.schemaFor(fresh.getClass()).mergeFrom(fresh, current);
            this.message = fresh;
        }
    }
}
