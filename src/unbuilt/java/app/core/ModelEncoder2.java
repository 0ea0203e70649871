/*
 * Singleton ObjectEncoder; its class initializer nests ProtoMessage2 property descriptors for tags
 * 1 to 5, each tagged(n) layer wrapping the previous one around an innermost SchemaField(1), and
 * passes the result to FormatUtil.retain.
 */
package app.core;

public final class ModelEncoder2 implements ObjectEncoder {
    public static final ModelEncoder2 INSTANCE = new ModelEncoder2();

    static {
        Class<ProtoMessage2> cls = ProtoMessage2.class;
        FormatUtil.retain(FormatUtil.property(cls,
                FormatUtil.tagged(5, FormatUtil.property(cls, FormatUtil.tagged(4, FormatUtil.property(cls, FormatUtil.tagged(3, FormatUtil.property(cls, FormatUtil.tagged(2, FormatUtil.property(cls, new SchemaField(1)))))))))));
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
