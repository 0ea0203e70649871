package app.core;

/**
 * The static block registers a property descriptor for SchemaTarget when the class is loaded.
 */
public final class TypeCheckingConsumer implements ObjectEncoder {
    public static final TypeCheckingConsumer INSTANCE = new TypeCheckingConsumer();

    static {
        Descriptors.descriptor(Descriptors.propertyMap(SchemaTarget.class, new Strategy(1)));
    }

    // Never encodes anything: a null value fails with a NullPointerException, any other value is rejected.
    @Override
    public final void accept(Object value, Object contextObject) {
        if (value == null) {
            EncoderContext context = (EncoderContext) contextObject;
            throw null;
        }
        throw new ClassCastException();
    }
}
