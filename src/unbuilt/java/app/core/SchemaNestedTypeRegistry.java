/*
 * Singleton field handler whose static block registers a two-level nested type description for
 * SchemaTarget, built inside out from Strategy(1) through nested levels 2 and 3.
 */
package app.core;

public final class SchemaNestedTypeRegistry implements ProtoFieldHandler {
    public static final SchemaNestedTypeRegistry INSTANCE = new SchemaNestedTypeRegistry();

    static {
        Class<SchemaTarget> outerClass = SchemaTarget.class;
        Class<SchemaTarget> innerClass = SchemaTarget.class;
        FormatUtil.register(FormatUtil.typeOf(SchemaTarget.class, SerializerFactory.nested(3, FormatUtil.typeOf(outerClass, SerializerFactory.nested(2, FormatUtil.typeOf(innerClass, new Strategy(1)))))));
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
