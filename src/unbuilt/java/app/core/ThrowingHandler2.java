/*
 * Exposes one shared ValueEncoder instance. When the class loads, it registers with FormatUtil a
 * Message2 serializer nested at tags 3 and then 2, around a base tag 1.
 */
package app.core;

public final class ThrowingHandler2 implements ValueEncoder {
    public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

    static {
        FormatUtil.register(SerializerFactory.forType(Message2.class, SerializerFactory.atTag(3,
                SerializerFactory.forType(Message2.class, SerializerFactory.atTag(2,
                        SerializerFactory.forType(Message2.class, new ProtobufTagImpl(1)))))));
    }

    @Override
    public final void encode(Object value, Object output) {
        if (value == null) {
            EncoderContext context = (EncoderContext) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
