/*
 * Field handler that registers a three-level ProtoMessage2 schema, with tags 1 to 3, when the
 * class loads. accept never returns normally: a null field throws NullPointerException and any
 * other field throws ClassCastException.
 */
package app.core;

public final class ClassRegistrarNoop implements ProtoFieldHandler {
    public static final ClassRegistrarNoop INSTANCE = new ClassRegistrarNoop();

    static {
        Class<ProtoMessage2> first = ProtoMessage2.class;
        Class<ProtoMessage2> second = ProtoMessage2.class;
        // Same nesting pattern as the deeper registrar, but one level shallower: tag 1 sits
        // innermost, wrapped by 2 and then 3.
        FormatUtil.register(FormatUtil.add(first, FormatUtil.tagged(3,
                FormatUtil.add(second, FormatUtil.tagged(2,
                        FormatUtil.add(first, new SchemaField(1)))))));
    }

    @Override
    public void accept(Object field, Object writer) {
        if (field == null) {
            FieldWriter2 fieldWriter = (FieldWriter2) writer;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
