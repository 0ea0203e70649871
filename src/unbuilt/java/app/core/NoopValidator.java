/*
 * Field handler whose encode never returns normally: a null value raises NullPointerException and
 * any other value raises ClassCastException. Its static block builds a schema annotation nested at
 * depth 2 around depth 1.
 */
package app.core;

public final class NoopValidator implements ProtoFieldHandler {
    public static final NoopValidator INSTANCE = new NoopValidator();

    static {
        FormatUtil.build(FormatUtil.annotate(SchemaTarget.class, SerializerFactory.nest(2, FormatUtil.annotate(SchemaTarget.class, new Strategy(1)))));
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
