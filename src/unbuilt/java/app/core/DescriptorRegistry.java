/*
 * Singleton ValueEncoder whose static initializer registers a nested binding of EncodedField
 * descriptors, tagged 4 down to 2, around a TypeFactory built with 1.
 */
package app.core;

public final class DescriptorRegistry implements ValueEncoder {

    public static final DescriptorRegistry INSTANCE = new DescriptorRegistry();

    @Override
    public final void apply(Object obj, Object obj2) {
        if (obj == null) {
            EncodingContext context = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // This runs once, when the class is first loaded, for example on the first access to
        // INSTANCE.
        EncoderRegistry.register(Schemas.bind(EncodedField.class, Schemas.tag(4, Schemas.bind(EncodedField.class, Schemas.tag(3, Schemas.bind(EncodedField.class, Schemas.tag(2, Schemas.bind(EncodedField.class, new TypeFactory(1)))))))));
    }
}
