/*
 * ObjectEncoder singleton whose encode never completes normally: a null object throws
 * NullPointerException through throw null, and any other object throws ClassCastException. The
 * static initializer nests Message2 wrappers with tags 3, 2 and 1 and passes the result to
 * FormatUtil.retain.
 */
package app.core;

public final class NoOpCodec implements ObjectEncoder {
    public static final NoOpCodec instance;

    static {
        NoOpCodec noOpCodec = new NoOpCodec();
        instance = noOpCodec;
        FormatUtil.retain(ObjectCodec.wrap(Message2.class, ObjectCodec.withTag(3, ObjectCodec.wrap(Message2.class, ObjectCodec.withTag(2, ObjectCodec.wrap(Message2.class, new ProtobufTagImpl(1)))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            FieldWriter2 fieldWriter2 = (FieldWriter2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
