/*
 * Registers a nested field schema for ProtoField once, at class initialization, and exposes an
 * encoder instance. Its encode method never completes normally: a null first argument throws
 * NullPointerException, and any other first argument throws ClassCastException.
 */
package app.core;

public final class ProtoRegistry implements ObjectEncoder {
    public static final ProtoRegistry INSTANCE = new ProtoRegistry();

    static {
        // All nine locals refer to the same ProtoField class.
        Class<ProtoField> fieldType1 = ProtoField.class;
        Class<ProtoField> fieldType2 = ProtoField.class;
        Class<ProtoField> fieldType3 = ProtoField.class;
        Class<ProtoField> fieldType4 = ProtoField.class;
        Class<ProtoField> fieldType5 = ProtoField.class;
        Class<ProtoField> fieldType6 = ProtoField.class;
        Class<ProtoField> fieldType7 = ProtoField.class;
        Class<ProtoField> fieldType8 = ProtoField.class;
        Class<ProtoField> fieldType9 = ProtoField.class;
        // The chain is built from the inside out: SchemaRoot(1) is wrapped by withType, then
        // withField(2), and so on up to withField(10) and a final withType; only the outermost
        // result is registered.
        SchemaBuilder.register(SchemaBuilder.withType(ProtoField.class,
                SchemaBuilder.withField(10,
                SchemaBuilder.withType(fieldType9,
                SchemaBuilder.withField(9,
                SchemaBuilder.withType(fieldType8,
                SchemaBuilder.withField(8,
                SchemaBuilder.withType(fieldType7,
                SchemaBuilder.withField(7,
                SchemaBuilder.withType(fieldType6,
                SchemaBuilder.withField(6,
                SchemaBuilder.withType(fieldType5, SchemaBuilder.withField(5, SchemaBuilder.withType(fieldType4, SchemaBuilder.withField(4, SchemaBuilder.withType(fieldType3, SchemaBuilder.withField(3, SchemaBuilder.withType(fieldType2, SchemaBuilder.withField(2, SchemaBuilder.withType(fieldType1, new SchemaRoot(1)))))))))))))))))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            // The cast of obj2 runs before throw null, so an obj2 that is not an EncoderContext
            // throws ClassCastException first.
            throw null;
        }
        throw new ClassCastException();
    }
}
