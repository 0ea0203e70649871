/*
 * Singleton ObjectEncoder; its class initializer builds a Message2 property descriptor around a
 * ProtobufTagImpl with tag 1 and passes it to FormatUtil.retain once.
 */
package app.core;

public final class ConfigEncoder implements ObjectEncoder {
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    static {
        FormatUtil.retain(SerializerFactory.property(Message2.class, new ProtobufTagImpl(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            FieldWriter2 fieldWriter2 = (FieldWriter2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
