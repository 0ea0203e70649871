/*
 * Singleton ProtoFieldHandler. Loading the class registers nested tag descriptions for MessageType
 * through FormatUtil.
 */
package app.core;

public final class TypeGuardFp8 implements ProtoFieldHandler {
    public static final TypeGuardFp8 INSTANCE = new TypeGuardFp8();

    static {
        Class<MessageType> cls = MessageType.class;
        Class<MessageType> cls2 = MessageType.class;
        // Descriptions nest from the inside out: tag 1 is described for MessageType and wrapped
        // with tag 2, then described again and wrapped with tag 3. The outermost description is
        // then registered.
        FormatUtil.register(SerializerFactory.describe(MessageType.class, SerializerFactory.withTag(3, SerializerFactory.describe(cls2, SerializerFactory.withTag(2, SerializerFactory.describe(cls, new ProtobufTagImpl(1)))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            FieldWriter writer = (FieldWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
