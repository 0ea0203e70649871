/*
 * Field handler whose encode never completes: null raises NullPointerException and any other value
 * raises ClassCastException. Its static block builds field annotations on ProtoMessage2, nested
 * with depths 3, 2 and then 1.
 */
package app.core;

public final class NoopValidatorTop implements ProtoFieldHandler {
    public static final NoopValidatorTop INSTANCE = new NoopValidatorTop();

    static {
        FormatUtil.build(FormatUtil.annotateField(ProtoMessage2.class, FormatUtil.nestField(3, FormatUtil.annotateField(ProtoMessage2.class, FormatUtil.nestField(2, FormatUtil.annotateField(ProtoMessage2.class, new SchemaField(1)))))));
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
