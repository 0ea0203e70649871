/*
 * Singleton field handler whose static initialiser builds a schema by nesting FormatUtil calls
 * with tags 3 and 2 around SchemaField 1.
 */
package app.core;

public final class ValueAccepter implements ProtoFieldHandler {
    public static final ValueAccepter INSTANCE = new ValueAccepter();

    static {
        FormatUtil.build(FormatUtil.annotate(ProtoMessage2.class, FormatUtil.tagged(3, FormatUtil.annotate(ProtoMessage2.class, FormatUtil.tagged(2, FormatUtil.annotate(ProtoMessage2.class, new SchemaField(1)))))));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        if (obj == null) {
            FieldWriter2 fieldWriter2 = (FieldWriter2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
