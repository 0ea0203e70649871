/*
 * Singleton field handler whose static initializer registers a deeply nested format description
 * for ProtoMessage2.
 */
package app.core;

public final class TypeRegistrationSerializer implements ProtoFieldHandler {
    public static final TypeRegistrationSerializer instance = new TypeRegistrationSerializer();

    @Override
    public final void bind(Object message, Object writer) {
        if (message == null) {
            FieldWriter2 writer2 = (FieldWriter2) writer;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ProtoMessage2> t0 = ProtoMessage2.class;
        Class<ProtoMessage2> t1 = ProtoMessage2.class;
        Class<ProtoMessage2> t2 = ProtoMessage2.class;
        Class<ProtoMessage2> t3 = ProtoMessage2.class;
        Class<ProtoMessage2> t4 = ProtoMessage2.class;
        // Six message levels nest through repeated fields numbered 6 down to 2, with
        // SchemaField(1) at the innermost level. Every t variable is the same class, so each level
        // describes ProtoMessage2.
        FormatUtil.register(FormatUtil.message(ProtoMessage2.class, FormatUtil.repeated(6, FormatUtil.message(t4, FormatUtil.repeated(5, FormatUtil.message(t3, FormatUtil.repeated(4, FormatUtil.message(t2, FormatUtil.repeated(3, FormatUtil.message(t1, FormatUtil.repeated(2, FormatUtil.message(t0, new SchemaField(1)))))))))))));
    }
}
