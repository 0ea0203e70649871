/*
 * Returns the shared ValueSerializer singleton as the serializer.
 */
package app.core;

public final class SerializerCompanion {
    public final Resolved serializer() {
        return ValueSerializer.INSTANCE;
    }
}
