/*
 * Singleton field handler whose static initializer registers a format description for
 * SchemaTarget. That description wraps an indexed serializer factory around a Strategy(1) entry.
 */
package app.core;

public final class SerializationRegistrar implements ProtoFieldHandler {
    public static final SerializationRegistrar instance = new SerializationRegistrar();

    @Override
    public final void bind(Object message, Object writer) {
        if (message == null) {
            FieldWriter2 writer2 = (FieldWriter2) writer;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<SchemaTarget> target = SchemaTarget.class;
        FormatUtil.register(FormatUtil.wrap(SchemaTarget.class, SerializerFactory.indexed(2, FormatUtil.wrap(target, new Strategy(1)))));
    }
}
