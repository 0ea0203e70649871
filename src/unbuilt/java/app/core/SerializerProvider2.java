/*
 * Returns the shared DataSerializer instance as its serializer.
 */
package app.core;

public final class SerializerProvider2 {
    public final Resolved serializer() {
        return DataSerializer.INSTANCE;
    }
}
