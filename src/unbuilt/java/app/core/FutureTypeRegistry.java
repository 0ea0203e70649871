/*
 * Exposes one shared field encoder and, when the class loads, registers a Message2 descriptor
 * nesting tags 5 down to 1, with ProtobufTagImpl(1) innermost.
 */
package app.core;

public final class FutureTypeRegistry implements FieldEncoder {

    public static final FutureTypeRegistry INSTANCE = new FutureTypeRegistry();

    static {
        EncoderRegistry.register(SerializerFactory.withType(Message2.class, SerializerFactory.withTag(5, SerializerFactory.withType(Message2.class, SerializerFactory.withTag(4, SerializerFactory.withType(Message2.class, SerializerFactory.withTag(3, SerializerFactory.withType(Message2.class, SerializerFactory.withTag(2, SerializerFactory.withType(Message2.class,
            new ProtobufTagImpl(1)))))))))));
    }

    /**
     * No call returns normally: throw null raises NullPointerException, and any non-null value
     * throws ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        // only a null value gets past the cast to the message type
        if (obj == null) {
            SchemaSink schemaSink = (SchemaSink) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
