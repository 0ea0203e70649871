/*
 * Field-handler singleton. Its static initialiser builds a three-level tagged serializer
 * description for Message2 and checks it when the class loads.
 */
package app.core;

public final class FpModuleRegistrar implements ProtoFieldHandler {
    public static final FpModuleRegistrar INSTANCE = new FpModuleRegistrar();

    @Override
    public final void handle(Object obj, Object obj2) {
        // handle never returns normally. A null first argument throws a NullPointerException
        // through throw null, and anything else throws ClassCastException.
        if (obj == null) {
            FieldWriter2 fieldWriter = (FieldWriter2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<Message2> first = Message2.class;
        Class<Message2> second = Message2.class;
        // Nesting runs inside out: tag 1 wraps innermost, then tag 2, then tag 3.
        FormatUtil.check(SerializerFactory.wrap(Message2.class, SerializerFactory.tagged(3, SerializerFactory.wrap(second, SerializerFactory.tagged(2, SerializerFactory.wrap(first, new ProtobufTagImpl(1)))))));
    }
}
