package app.core;

public final class SerializerAccess {
    /**
     * Returns the shared singleton.
     */
    public final Resolved serializer() {
        return AnyScanResultAdConfSerializer.INSTANCE;
    }
}
