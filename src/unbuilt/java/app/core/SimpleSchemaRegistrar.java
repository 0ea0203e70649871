/*
 * Field handler whose class initializer registers one SchemaTarget binding with Strategy(1).
 * encode throws NullPointerException for null and ClassCastException otherwise.
 */
package app.core;

public final class SimpleSchemaRegistrar implements ProtoFieldHandler {
    public static final SimpleSchemaRegistrar INSTANCE = new SimpleSchemaRegistrar();

    static {
        FormatUtil.register(FormatUtil.bind(SchemaTarget.class, new Strategy(1)));
    }

    @Override
    public final void encode(Object obj,
                        Object obj2) {
        if (obj == null) {
            ObjectWriter writer = (ObjectWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
