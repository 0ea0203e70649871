/*
 * Registers a Message2 serializer when the class loads, built with forClass and withTag(2, ...)
 * around an inner Message2 entry with ProtobufTagImpl(1). encode throws on every input:
 * NullPointerException through throw null when serializer is null, and ClassCastException
 * otherwise.
 */
package app.core;

public final class ReflectionSerializer implements ProtoFieldHandler {
    public static final ReflectionSerializer INSTANCE = new ReflectionSerializer();

    static {
        FormatUtil.register(SerializerFactory.forClass(Message2.class, SerializerFactory.withTag(2, SerializerFactory.forClass(Message2.class, new ProtobufTagImpl(1)))));
    }

    @Override
    public final void encode(Object serializer, Object message) {
        if (serializer == null) {
            FieldWriter2 writer = (FieldWriter2) message;
            throw null;
        }
        throw new ClassCastException();
    }
}
