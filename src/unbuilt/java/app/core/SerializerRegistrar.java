package app.core;

public final class SerializerRegistrar implements ValueEncoder {
    public static final SerializerRegistrar INSTANCE = new SerializerRegistrar();

    static {
        // Runs at class initialization, after INSTANCE has been created, since static initializers
        // run in source order.
        DescriptorRegistry.register(DescriptorRegistry.describe(FieldTag.class, new FieldTagValue(1)));
    }

    // Encoding is not supported here: every call ends in an exception.
    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
