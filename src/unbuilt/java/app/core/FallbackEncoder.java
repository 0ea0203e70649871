/*
 * Singleton handler whose encode throws for every input. Its static setup also builds a frozen
 * FormatUtil map for ProtoMessage2 under tag 2 with a SchemaField(1), and discards the result.
 */
package app.core;

public final class FallbackEncoder implements ProtoFieldHandler {
    public static final FallbackEncoder INSTANCE;

    static {
        FallbackEncoder obj = new FallbackEncoder();
        INSTANCE = obj;

        Class<ProtoMessage2> cls = ProtoMessage2.class;
        FormatUtil.freeze(FormatUtil.mapOf(ProtoMessage2.class, FormatUtil.withTag(2, FormatUtil.mapOf(cls, new SchemaField(1)))));
    }


    @Override
    public final void encode(Object obj, Object obj2) {
        // Never encodes: a null value fails with a NullPointerException, anything else with a ClassCastException.
        if (obj == null) {
            FieldWriter2 fieldWriter2 = (FieldWriter2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
