/*
 * Singleton field handler that registers SchemaTarget with one nested level 2 wrapping Strategy(1)
 * when the class loads.
 */
package app.core;

public final class SchemaTypeRegistry implements ProtoFieldHandler {
    public static final SchemaTypeRegistry INSTANCE = new SchemaTypeRegistry();

    static {
        Class<SchemaTarget> type = SchemaTarget.class;
        FormatUtil.register(FormatUtil.typeOf(SchemaTarget.class, SerializerFactory.nested(2, FormatUtil.typeOf(type, new Strategy(1)))));
    }

    @Override
    public final void handle(Object value, Object writer) {
        if (value == null) {
            FieldWriter2 sink = (FieldWriter2) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
