/*
 * A singleton handler whose class initialization installs a layered binding for SchemaTarget:
 * Strategy(1) is bound, wrapped with 2, bound again, wrapped with 3, bound again, then installed.
 */
package app.core;

public final class ValueHandlerRegistration implements ProtoFieldHandler {
    public static final ValueHandlerRegistration INSTANCE = new ValueHandlerRegistration();

    static {
        Class<SchemaTarget> cls = SchemaTarget.class;
        cls = SchemaTarget.class;
        FormatUtil.install(FormatUtil.bind(SchemaTarget.class, SerializerFactory.wrap(3, FormatUtil.bind(cls, SerializerFactory.wrap(2, FormatUtil.bind(cls, new Strategy(1)))))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // accept never returns normally: a null first argument throws NullPointerException through
        // throw null, and any other argument throws ClassCastException.
        if (obj == null) {
            FieldWriter2 writer = (FieldWriter2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
