/*
 * Field handler whose class initializer registers a chain of SchemaTarget bindings. encode never
 * returns normally.
 */
package app.core;

public final class SchemaRegistrar3 implements ProtoFieldHandler {
    public static final SchemaRegistrar3 INSTANCE = new SchemaRegistrar3();

    static {
        // Built from the inside out: Strategy(1) is bound first, then each withTag wraps the
        // previous binding with tags 2 through 6, leaving tag 6 outermost.
        FormatUtil.register(FormatUtil.bind(SchemaTarget.class, SerializerFactory.withTag(6, FormatUtil.bind(SchemaTarget.class, SerializerFactory.withTag(5, FormatUtil.bind(SchemaTarget.class, SerializerFactory.withTag(4, FormatUtil.bind(SchemaTarget.class, SerializerFactory.withTag(3, FormatUtil.bind(SchemaTarget.class, SerializerFactory.withTag(2, FormatUtil.bind(SchemaTarget.class, new Strategy(1)))))))))))));
    }

    @Override
    public final void encode(Object obj,
                        Object obj2) {
        // A null obj throws NullPointerException through throw null. Any other obj throws
        // ClassCastException.
        if (obj == null) {
            ObjectWriter writer = (ObjectWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
