/*
 * Shared field handler whose class initialization registers with FormatUtil a Message2 serializer
 * tagged 2, which wraps another Message2 serializer carrying ProtobufTagImpl(1).
 */
package app.core;

public final class Message2FieldHandler implements ProtoFieldHandler {
    public static final Message2FieldHandler INSTANCE = new Message2FieldHandler();

    static {
        Class<Message2> type = Message2.class;
        FormatUtil.register(SerializerFactory.forType(Message2.class, SerializerFactory.withTag(2, SerializerFactory.forType(type, new ProtobufTagImpl(1)))));
    }

    @Override
    public final void encode(Object value, Object writer) {
        if (value == null) {
            FieldWriter2 fieldWriter = (FieldWriter2) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
