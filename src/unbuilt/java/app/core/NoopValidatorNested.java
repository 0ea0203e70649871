/*
 * Field handler with the same encode behavior: NullPointerException for null and
 * ClassCastException otherwise. Its static block builds a schema annotation nested three deep,
 * with depths 3, 2 and then 1.
 */
package app.core;

public final class NoopValidatorNested implements ProtoFieldHandler {
    public static final NoopValidatorNested INSTANCE = new NoopValidatorNested();

    static {
        FormatUtil.build(FormatUtil.annotate(SchemaTarget.class, SerializerFactory.nest(3, FormatUtil.annotate(SchemaTarget.class, SerializerFactory.nest(2, FormatUtil.annotate(SchemaTarget.class, new Strategy(1)))))));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
