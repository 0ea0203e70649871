/*
 * Registers Message2 serializer bindings on class load and provides a field handler whose accept
 * always throws.
 */
package app.core;

public final class TypeRegistry implements ProtoFieldHandler {
    public static final TypeRegistry INSTANCE = new TypeRegistry();

    @Override
    public final void accept(Object value, Object output) {
        // A null value hits throw null, a NullPointerException; anything else gets
        // ClassCastException.
        if (value == null) {
            FieldWriter2 writer = (FieldWriter2) output;
            throw null;
        }
        throw new ClassCastException();
    }
    static {
        Class cls = Message2.class;
        FormatUtil.register(SerializerFactory.bind(cls, SerializerFactory.indexed(4, SerializerFactory.bind(cls, SerializerFactory.indexed(3, SerializerFactory.bind(cls, SerializerFactory.indexed(2, SerializerFactory.bind(cls, new ProtobufTagImpl(1)))))))));
    }
}
