/*
 * Singleton ObjectEncoder whose class initializer builds a two-level Message2 descriptor, with tag
 * 1 at the core wrapped by tagged(2), and passes it to FormatUtil.retain.
 */
package app.core;

public final class NestedEncoder2 implements ObjectEncoder {
    public static final NestedEncoder2 INSTANCE = new NestedEncoder2();

    static {
        Class<Message2> cls = Message2.class;
        FormatUtil.retain(SerializerFactory.property(cls, SerializerFactory.tagged(2, SerializerFactory.property(cls, new ProtobufTagImpl(1)))));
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
