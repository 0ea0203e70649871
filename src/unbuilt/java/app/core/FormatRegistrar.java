/*
 * Singleton encoder whose class initialisation registers, through FormatUtil, a serializer for
 * Message2 with protobuf tag 1. Loading the class once performs the registration.
 */
package app.core;

public final class FormatRegistrar implements ObjectEncoder {
    public static final FormatRegistrar INSTANCE;

    static {
        FormatRegistrar registrar = new FormatRegistrar();
        INSTANCE = registrar;
        FormatUtil.register(SerializerFactory.of(Message2.class, new ProtobufTagImpl(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            SchemaSink wd = (SchemaSink) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
