/*
 * Singleton encoder whose static block registers a field-tag descriptor when the class loads.
 * encode accepts no value: it throws NullPointerException for null and ClassCastException
 * otherwise.
 */
package app.core;

public final class ModelEncoder implements ObjectEncoder {
    public static final ModelEncoder INSTANCE = new ModelEncoder();

    static {
        Class<FieldTag> tagType = FieldTag.class;
        DescriptorRegistry.register(AnnotationUtil.keyed(FieldTag.class, AnnotationUtil.indexed(2, AnnotationUtil.keyed(tagType, new FieldTagImpl(1)))));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
