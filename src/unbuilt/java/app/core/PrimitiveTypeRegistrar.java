/*
 * Singleton encoder whose class initialisation registers a ProtoMessage2 schema through
 * FormatUtil. The schema nests six message builders, with field numbers 6 down to 2 from the
 * outside in and SchemaField 1 at the innermost level. Loading the class once performs the
 * registration.
 */
package app.core;

public final class PrimitiveTypeRegistrar implements ObjectEncoder {
    public static final PrimitiveTypeRegistrar INSTANCE;

    static {
        PrimitiveTypeRegistrar registrar = new PrimitiveTypeRegistrar();
        INSTANCE = registrar;
        FormatUtil.register(FormatUtil.messageBuilder(ProtoMessage2.class, FormatUtil.fieldValue(6, FormatUtil.messageBuilder(ProtoMessage2.class, FormatUtil.fieldValue(5, FormatUtil.messageBuilder(ProtoMessage2.class, FormatUtil.fieldValue(4, FormatUtil.messageBuilder(ProtoMessage2.class, FormatUtil.fieldValue(3, FormatUtil.messageBuilder(ProtoMessage2.class, FormatUtil.fieldValue(2, FormatUtil.messageBuilder(ProtoMessage2.class, new SchemaField(1)))))))))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            SchemaSink wd = (SchemaSink) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
