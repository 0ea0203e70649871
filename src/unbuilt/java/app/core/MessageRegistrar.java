/*
 * Registers a three-level descriptor for Message2, tagged 3, 2 and 1, during static
 * initialization. encode never completes: a null object throws NullPointerException and any other
 * object throws ClassCastException.
 */
package app.core;

public final class MessageRegistrar implements FieldDescriptor {
    public static final MessageRegistrar INSTANCE = new MessageRegistrar();

    static {
        Class<Message2> varClass = Message2.class;
        FormatUtil.register(SerializerFactory.describe(Message2.class, SerializerFactory.tagged(3,
                SerializerFactory.describe(varClass, SerializerFactory.tagged(2,
                        SerializerFactory.describe(varClass, new ProtobufTagImpl(1)))))));
    }

    @Override
    public final void encode(Object object, Object object2) {
        if (object == null) {
            FieldWriter2 objectEncoderContext = (FieldWriter2) object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
