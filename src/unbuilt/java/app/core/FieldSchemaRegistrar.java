/*
 * Registers a descriptor for ProtoFieldTag when the class loads, annotated with field tags 1
 * through 12. The descriptor is built by nesting: starting from ProtoFieldTagImpl(1), each withTag
 * wraps the annotated descriptor of the tag before it, and the outermost result goes to
 * FieldDescriptors.register. The single INSTANCE acts as the ProtoFieldHandler, and its encode
 * throws for every input.
 */
package app.core;

public final class FieldSchemaRegistrar implements ProtoFieldHandler {
    public static final FieldSchemaRegistrar INSTANCE = new FieldSchemaRegistrar();

    static {
        // The eleven local references all point at ProtoFieldTag.class, and each feeds one
        // annotate call. The outermost call names the class directly, which gives twelve annotate
        // calls for the twelve tags.
        Class<ProtoFieldTag> tagClass0 = ProtoFieldTag.class;
        Class<ProtoFieldTag> tagClass1 = ProtoFieldTag.class;
        Class<ProtoFieldTag> tagClass2 = ProtoFieldTag.class;
        Class<ProtoFieldTag> tagClass3 = ProtoFieldTag.class;
        Class<ProtoFieldTag> tagClass4 = ProtoFieldTag.class;
        Class<ProtoFieldTag> tagClass5 = ProtoFieldTag.class;
        Class<ProtoFieldTag> tagClass6 = ProtoFieldTag.class;
        Class<ProtoFieldTag> tagClass7 = ProtoFieldTag.class;
        Class<ProtoFieldTag> tagClass8 = ProtoFieldTag.class;
        Class<ProtoFieldTag> tagClass9 = ProtoFieldTag.class;
        Class<ProtoFieldTag> tagClass10 = ProtoFieldTag.class;
        // Read from the inside out: ProtoFieldTagImpl(1) is annotated, withTag(2) wraps it, and so
        // on until the withTag(12) result is annotated last.
        FieldDescriptors.register(ProtoDescriptors.annotate(ProtoFieldTag.class,
                ProtoDescriptors.withTag(12,
                ProtoDescriptors.annotate(tagClass10,
                ProtoDescriptors.withTag(11,
                ProtoDescriptors.annotate(tagClass9,
                ProtoDescriptors.withTag(10,
                ProtoDescriptors.annotate(tagClass8,
                ProtoDescriptors.withTag(9,
                ProtoDescriptors.annotate(tagClass7,
                ProtoDescriptors.withTag(8,
                ProtoDescriptors.annotate(tagClass6,
                ProtoDescriptors.withTag(7,
                ProtoDescriptors.annotate(tagClass5,
                ProtoDescriptors.withTag(6,
                ProtoDescriptors.annotate(tagClass4, ProtoDescriptors.withTag(5, ProtoDescriptors.annotate(tagClass3, ProtoDescriptors.withTag(4, ProtoDescriptors.annotate(tagClass2, ProtoDescriptors.withTag(3, ProtoDescriptors.annotate(tagClass1, ProtoDescriptors.withTag(2, ProtoDescriptors.annotate(tagClass0, new ProtoFieldTagImpl(1)))))))))))))))))))))))));
    }

    // Only a null value reaches the context; any other value is of the wrong type.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            // For a null value, the cast of context runs first, so a context that is not an
            // EncoderContext raises ClassCastException. Otherwise throw null raises
            // NullPointerException.
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
