/*
 * Singleton field handler whose verify throws on every call. Its static block registers a
 * serializer for Message2 nested three deep with tags 1, 2 and 3.
 */
package app.core;

public final class TypeVerifier implements ProtoFieldHandler {

    public static final TypeVerifier INSTANCE = new TypeVerifier();

    @Override
    public final void verify(Object expected, Object entry) {
        if (expected == null) {
            // The cast fails with ClassCastException when entry is not a FieldWriter2; otherwise
            // throw null raises NullPointerException.
            FieldWriter2 writer = (FieldWriter2) entry;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        var tagL1 = new ProtobufTagImpl(1);
        var tagL2 = SerializerFactory.withTag(2, SerializerFactory.forClass(Message2.class, tagL1));
        var tagL3 = SerializerFactory.withTag(3, SerializerFactory.forClass(Message2.class, tagL2));
        FormatUtil.register(SerializerFactory.forClass(Message2.class, tagL3));
    }
}
