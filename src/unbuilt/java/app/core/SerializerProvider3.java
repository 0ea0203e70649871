/*
 * Returns the shared DefaultSerializer instance on every call and holds no state.
 */
package app.core;

public final class SerializerProvider3 {
    public final TypeSerializer serializer() {
        return DefaultSerializer.INSTANCE;
    }
}
