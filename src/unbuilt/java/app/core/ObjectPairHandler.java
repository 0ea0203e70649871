/*
 * Registers, once at class load, a FormatUtil serializer for Message2 built with
 * ProtobufTagImpl(1); INSTANCE is the single shared encoder.
 */
package app.core;

public final class ObjectPairHandler implements ObjectEncoder {
    public static final ObjectPairHandler INSTANCE = new ObjectPairHandler();

    static {
        FormatUtil.register(SerializerFactory.of(Message2.class, new ProtobufTagImpl(1)));
    }

    @Override
    public final void encode(Object value, Object target) {
        if (value == null) {
            FieldWriter2 writer = (FieldWriter2) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
