/*
 * Registers ClassToken codecs once, nested by tags 4, 3 and 2 around a default codec tagged 1, and
 * shares one instance. Its accept throws on every input, NullPointerException for null and
 * ClassCastException otherwise.
 */
package app.core;

public final class TypeRegistry3 implements ProtoFieldHandler {
    public static final TypeRegistry3 instance = new TypeRegistry3();

    static {
        FormatUtil.build(FormatUtil.register(ClassToken.class, FieldTag.withTag(4, FormatUtil.register(ClassToken.class,
                FieldTag.withTag(3, FormatUtil.register(ClassToken.class, FieldTag.withTag(2,
                        FormatUtil.register(ClassToken.class, new DefaultFieldCodec(1)))))))));
    }

    @Override // app.core.ProtoFieldHandler
    public final void accept(Object value, Object writer) {
        if (value == null) {
            FieldWriter2 writer2 = (FieldWriter2) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
