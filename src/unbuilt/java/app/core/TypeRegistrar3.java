/*
 * Registers, when the class is first loaded, a parser binding for ProtoMessage2 built from
 * SchemaField(1). Its apply method throws NullPointerException for null input and
 * ClassCastException otherwise, never returning normally.
 */
package app.core;

public final class TypeRegistrar3 implements ProtoFieldHandler {
    public static final TypeRegistrar3 INSTANCE = new TypeRegistrar3();

    static {
        FormatUtil.register(FormatUtil.bindParser(ProtoMessage2.class, new SchemaField(1)));
    }

    @Override
    public final void apply(Object obj, Object sink) {
        if (obj == null) {
            FieldWriter2 writer = (FieldWriter2) sink;
            throw null;
        }
        throw new ClassCastException();
    }
}
