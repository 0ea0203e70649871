/*
 * Hands out the shared DefaultSerializer instance as its value serializer.
 */
package app.core;

public final class SerializerHolder {
    public final ValueSerializer serializer() {
        return DefaultSerializer.INSTANCE;
    }
}
