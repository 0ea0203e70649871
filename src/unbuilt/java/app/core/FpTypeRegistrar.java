/*
 * Registers a ProtoField schema with the encoder registry when the class is first initialized; its
 * element has tag 2 and wraps a ProtoField description built with TypeFactory(1).
 */
package app.core;

public final class FpTypeRegistrar implements ObjectEncoder {
    public static final FpTypeRegistrar INSTANCE = new FpTypeRegistrar();

    static {
        Class<ProtoField> cls = ProtoField.class;
        EncoderRegistry.register(Schemas.describe(ProtoField.class, Schemas.tagged(2, Schemas.describe(cls, new TypeFactory(1)))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            SchemaSink schemaSink = (SchemaSink) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
