/*
 * Singleton ProtoFieldHandler. Loading the class runs a static block that registers layered
 * annotation metadata for SchemaTarget through FormatUtil.
 */
package app.core;

public final class TypeGuardBa8 implements ProtoFieldHandler {
    public static final TypeGuardBa8 INSTANCE = new TypeGuardBa8();

    static {
        Class<SchemaTarget> cls = SchemaTarget.class;
        // The inner annotate result is built first, then wrapped by withIndex and annotated again
        // before register is called.
        FormatUtil.register(FormatUtil.annotate(SchemaTarget.class, SerializerFactory.withIndex(2, FormatUtil.annotate(cls, new Strategy(1)))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            FieldWriter writer = (FieldWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
