/*
 * Registers a descriptor for FieldTag when the class loads, annotated with tags 1, 2 and 3. Each
 * withTag wraps the annotated descriptor of the previous tag. encode on the shared INSTANCE throws
 * for every input, with NullPointerException for null and ClassCastException otherwise.
 */
package app.core;

public final class SchemaRegistrar implements ProtoFieldHandler {
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

    static {
        Class<FieldTag> tagClass = FieldTag.class;
        Class<FieldTag> tagClass1 = FieldTag.class;
        FieldDescriptors.register(FieldDescriptors.annotate(FieldTag.class, FieldDescriptors.withTag(3, FieldDescriptors.annotate(tagClass1, FieldDescriptors.withTag(2, FieldDescriptors.annotate(tagClass, new FieldTagImpl(1)))))));
    }

    // Only a null value reaches the context; any other value is of the wrong type.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
