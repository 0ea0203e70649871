/*
 * Singleton ObjectEncoder whose class initializer builds a Message2 descriptor chain through
 * SerializerFactory and passes it to FormatUtil.retain once.
 */
package app.core;

public final class NestedEncoder implements ObjectEncoder {
    public static final NestedEncoder INSTANCE = new NestedEncoder();

    static {
        Class<Message2> cls = Message2.class;
        // The chain is built from the inside out: ProtobufTagImpl(1) is wrapped in property, then
        // tagged with 2, and so on up to 7, for seven nested levels.
        FormatUtil.retain(SerializerFactory.property(cls,
                SerializerFactory.tagged(7,
                SerializerFactory.property(cls,
                SerializerFactory.tagged(6,
                SerializerFactory.property(cls, SerializerFactory.tagged(5, SerializerFactory.property(cls, SerializerFactory.tagged(4, SerializerFactory.property(cls, SerializerFactory.tagged(3, SerializerFactory.property(cls, SerializerFactory.tagged(2, SerializerFactory.property(cls, new ProtobufTagImpl(1)))))))))))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            FieldWriter2 fieldWriter2 = (FieldWriter2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
