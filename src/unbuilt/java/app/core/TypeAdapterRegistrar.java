/*
 * At class load, registers one nested chain of encoder entries for SchemaTarget, wrapping indexed
 * schemas 2 through 7 around a base Strategy(1), and exposes a singleton field handler. Its
 * validate method never returns normally: both of its branches throw.
 */
package app.core;

public final class TypeAdapterRegistrar implements ProtoFieldHandler {
    public static final TypeAdapterRegistrar INSTANCE = new TypeAdapterRegistrar();

    static {
        Class<SchemaTarget> firstTarget = SchemaTarget.class;
        Class<SchemaTarget> secondTarget = SchemaTarget.class;
        Class<SchemaTarget> thirdTarget = SchemaTarget.class;
        Class<SchemaTarget> fourthTarget = SchemaTarget.class;
        Class<SchemaTarget> fifthTarget = SchemaTarget.class;
        Class<SchemaTarget> sixthTarget = SchemaTarget.class;
        // Nested entries for indices 2 through 7, innermost first.
        EncoderRegistry.register(EncoderRegistry.entry(SchemaTarget.class,
                Schemas.indexed(7,
                EncoderRegistry.entry(sixthTarget,
                Schemas.indexed(6,
                EncoderRegistry.entry(fifthTarget, Schemas.indexed(5, EncoderRegistry.entry(fourthTarget, Schemas.indexed(4, EncoderRegistry.entry(thirdTarget, Schemas.indexed(3, EncoderRegistry.entry(secondTarget, Schemas.indexed(2, EncoderRegistry.entry(firstTarget, new Strategy(1)))))))))))))));
    }

    @Override
    public final void validate(Object data, Object target) {
        // Null data ends in a NullPointerException from throw null; any other data gets a
        // ClassCastException.
        if (data == null) {
            EncodeContext context = (EncodeContext) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
