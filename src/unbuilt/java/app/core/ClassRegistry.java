/*
 * Singleton ProtoFieldHandler whose accept never returns normally. A null value ends in a
 * NullPointerException from throw null, and any other value in a ClassCastException.
 */
package app.core;

public final class ClassRegistry implements ProtoFieldHandler {
    public static final ClassRegistry INSTANCE = new ClassRegistry();

    static {
        // The built chain is evaluated once and not kept.
        FormatUtil.build(FormatUtil.withType(ClassToken.class, SerializerFactory.withIndex(4, FormatUtil.withType(ClassToken.class, SerializerFactory.withIndex(3, FormatUtil.withType(ClassToken.class, SerializerFactory.withIndex(2, FormatUtil.withType(ClassToken.class, new Strategy(1)))))))));
    }

    @Override // app.core.ProtoFieldHandler
    public final void accept(Object value, Object writerObject) {
        if (value == null) {
            FieldWriter2 fieldWriter2 = (FieldWriter2) writerObject;
            throw null;
        }
        throw new ClassCastException();
    }
}
