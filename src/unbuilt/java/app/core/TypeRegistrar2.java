/*
 * Registers with FormatUtil a serializer chain for Message2 that nests protobuf field tags 4, 3, 2
 * and 1, each inside the next. accept on the shared instance throws for every input.
 */
package app.core;

public final class TypeRegistrar2 implements ProtoFieldHandler {
    public static final TypeRegistrar2 INSTANCE = new TypeRegistrar2();

    static {
        FormatUtil.register(SerializerFactory.withType(Message2.class, SerializerFactory.withTag(4, SerializerFactory.withType(Message2.class, SerializerFactory.withTag(3, SerializerFactory.withType(Message2.class, SerializerFactory.withTag(2, SerializerFactory.withType(Message2.class, new ProtobufTagImpl(1)))))))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            FieldWriter2 fieldWriter2 = (FieldWriter2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
