/*
 * Singleton ObjectEncoder whose encode ends by throwing on both paths. A null value throws
 * NullPointerException through throw null, and any other value throws ClassCastException. Its
 * static block only builds a FormatUtil mapping for ProtoMessage2.
 */
package app.core;

public final class ObjectSink implements ObjectEncoder {
    public static final ObjectSink INSTANCE = new ObjectSink();

    static {
        FormatUtil.build(FormatUtil.map(ProtoMessage2.class, FormatUtil.pair(2, FormatUtil.map(ProtoMessage2.class, new SchemaField(1)))));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            FieldWriter2 fieldWriter2 = (FieldWriter2) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
