/*
 * Exposes a singleton handler. When the class loads, it registers one SchemaTarget binding built
 * from chained serializer factories.
 */
package app.core;

public final class ConverterRegistry2 implements ProtoFieldHandler {
    public static final ConverterRegistry2 INSTANCE = new ConverterRegistry2();

    static {
        // The chain is built from the innermost Strategy(1) outward through chain levels 2 to 7,
        // each level wrapped in a SchemaTarget binding. Only the outermost binding is passed to
        // register.
        FormatUtil.register(FormatUtil.bind(SchemaTarget.class, SerializerFactory.chain(7, FormatUtil.bind(SchemaTarget.class, SerializerFactory.chain(6, FormatUtil.bind(SchemaTarget.class, SerializerFactory.chain(5, FormatUtil.bind(SchemaTarget.class, SerializerFactory.chain(4, FormatUtil.bind(SchemaTarget.class, SerializerFactory.chain(3, FormatUtil.bind(SchemaTarget.class, SerializerFactory.chain(2, FormatUtil.bind(SchemaTarget.class, new Strategy(1)))))))))))))));
    }

    @Override
    public final void accept(Object target, Object writer) {
        if (target == null) {
            FieldWriter2 fieldWriter = (FieldWriter2) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
