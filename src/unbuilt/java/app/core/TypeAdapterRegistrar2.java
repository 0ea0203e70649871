/*
 * Registers a Message2 serializer with nested tags 1 through 4 once, when the class loads, and
 * exposes a field handler whose accept always throws.
 */
package app.core;

public final class TypeAdapterRegistrar2 implements ProtoFieldHandler {

    public static final TypeAdapterRegistrar2 INSTANCE = new TypeAdapterRegistrar2();

    static {
        FormatUtil.register(SerializerFactory.wrap(Message2.class, SerializerFactory.tagged(4, SerializerFactory.wrap(Message2.class, SerializerFactory.tagged(3, SerializerFactory.wrap(Message2.class, SerializerFactory.tagged(2, SerializerFactory.wrap(Message2.class, new ProtobufTagImpl(1)))))))));
    }

    @Override // app.core.ProtoFieldHandler
    public final void accept(Object value, Object context) {
        // A null value casts context to FieldWriter2 and then throws NullPointerException; any
        // other value throws ClassCastException.
        if (value == null) {
            FieldWriter2 writer = (FieldWriter2) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
