/*
 * Singleton ProtoFieldHandler whose class initializer registers a field map for Message.class with
 * FormatUtil.
 */
package app.core;

public final class TypeRegistrar implements ProtoFieldHandler {

    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

    static {
        // The map is built inside out. ProtobufTagImpl(1) is wrapped first, and each put and
        // withTag layer then adds tags 2 to 6 in turn, so tag 6 is outermost.
        FormatUtil.register(FieldMaps.put(Message.class,
                FieldMaps.withTag(6,
                FieldMaps.put(Message.class,
                FieldMaps.withTag(5,
                FieldMaps.put(Message.class,
                FieldMaps.withTag(4,
                FieldMaps.put(Message.class,
                FieldMaps.withTag(3,
                FieldMaps.put(Message.class,
                FieldMaps.withTag(2,
                FieldMaps.put(Message.class, new ProtobufTagImpl(1)))))))))))));
    }

    @Override
    public final void encode(Object requestMessage, Object requestWrapper) {
        if (requestMessage == null) {
            FieldWriter fieldWriter = (FieldWriter) requestWrapper;
            throw null;
        }
        throw new ClassCastException();
    }
}
