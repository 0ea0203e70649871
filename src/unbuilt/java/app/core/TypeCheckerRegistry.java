/*
 * Loading the class first creates INSTANCE and then registers, through FormatUtil, a serializer
 * for Message2 nested four levels deep, with indices 4, 3 and 2 wrapped around a tag of 1.
 */
package app.core;

public final class TypeCheckerRegistry implements MessageEncoder {

    public static final TypeCheckerRegistry INSTANCE = new TypeCheckerRegistry();

    static {
        Class<Message2> classA = Message2.class;
        Class<Message2> classB = Message2.class;
        Class<Message2> classC = Message2.class;
        FormatUtil.register(
                SerializerFactory.forClass(Message2.class,
                        SerializerFactory.withIndex(4,
                                SerializerFactory.forClass(classC,
                                        SerializerFactory.withIndex(3,
                                                SerializerFactory.forClass(classB,
                                                        SerializerFactory.withIndex(2,
                                                                SerializerFactory.forClass(classA, new ProtobufTagImpl(1)))))))));
    }

    @Override
    public final void validate(Object obj, Object obj2) {
        // validate never returns normally: a null obj raises NullPointerException through throw
        // null, and anything else raises ClassCastException.
        if (obj == null) {
            SchemaSink sink = (SchemaSink) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
