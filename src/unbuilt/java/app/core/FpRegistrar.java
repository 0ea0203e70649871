/*
 * Singleton field handler whose class initializer registers a nested serializer description for
 * Message2, with field numbers 3, 2 and 1. encode never returns: null input reaches throw null,
 * which raises NullPointerException, and any other input raises ClassCastException.
 */
package app.core;

public final class FpRegistrar implements ProtoFieldHandler {
    public static final FpRegistrar INSTANCE = new FpRegistrar();

    static {
        FormatUtil.register(SerializerFactory.forType(Message2.class, SerializerFactory.withField(3, SerializerFactory.forType(Message2.class, SerializerFactory.withField(2, SerializerFactory.forType(Message2.class, new ProtobufTagImpl(1)))))));
    }

    @Override
    public final void encode(Object value, Object output) {
        if (value == null) {
            FieldWriter2 writer = (FieldWriter2) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
