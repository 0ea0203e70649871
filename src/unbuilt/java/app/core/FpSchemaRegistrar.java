/*
 * Singleton encoder whose static block runs once, when the class is first initialized, and
 * registers a descriptor built by annotating Message2 with ProtobufTagImpl(1) wrapped under the
 * value 2.
 */
package app.core;

public final class FpSchemaRegistrar implements ObjectEncoder {
    public static final FpSchemaRegistrar INSTANCE = new FpSchemaRegistrar();

    static {
        Class<Message2> annotationType = Message2.class;
        FormatUtil.register(SerializerFactory.annotate(Message2.class, SerializerFactory.wrap(2, SerializerFactory.annotate(annotationType, new ProtobufTagImpl(1)))));
    }

    @Override // app.core.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
