/*
 * Provides a singleton ProtoFieldHandler whose class initializer builds a Message2 serializer
 * descriptor using tags 2 and 1.
 */
package app.core;

public final class ConverterStub implements ProtoFieldHandler {
    public static final ConverterStub INSTANCE = new ConverterStub();

    static {
        // The descriptor is built eagerly; its result is not kept.
        Class<Message2> type = Message2.class;
        // Runs once, when the class is first initialized, e.g. on first access to INSTANCE.
        FormatUtil.of(SerializerFactory.build(Message2.class, SerializerFactory.withTag(2, SerializerFactory.build(type, new ProtobufTagImpl(1)))));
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
