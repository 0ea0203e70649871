/*
 * Exposes the shared AnyScanResultAdConfSerializer instance as an untyped KSerializer through
 * serializer().
 */
package app.core;

public final class SerializerAccess {
    public final kotlinx.serialization.KSerializer serializer() {
        return AnyScanResultAdConfSerializer.INSTANCE;
    }
}
