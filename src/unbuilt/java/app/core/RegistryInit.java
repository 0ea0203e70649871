/*
 * During class initialization, registers a format for SchemaTarget that SerializerFactory builds
 * around a nested Strategy(1) format for the same class. INSTANCE is the shared ProtoFieldHandler.
 */
package app.core;

public final class RegistryInit implements ProtoFieldHandler {
    public static final RegistryInit INSTANCE = new RegistryInit();

    static {
        Class<SchemaTarget> type = SchemaTarget.class;
        FormatUtil.register(FormatUtil.forClass(SchemaTarget.class, SerializerFactory.create(2, FormatUtil.forClass(type, new Strategy(1)))));
    }

    @Override // app.core.ProtoFieldHandler
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            FieldWriter2 fieldWriter2 = (FieldWriter2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
