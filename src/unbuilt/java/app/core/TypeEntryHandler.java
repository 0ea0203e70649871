/*
 * Field handler exposed as a single shared instance; loading the class runs FormatUtil calls that
 * bind ProtoMessage2 to a nested schema field.
 */
package app.core;

public final class TypeEntryHandler implements ProtoFieldHandler {
    public static final TypeEntryHandler INSTANCE = new TypeEntryHandler();

    static {
        Class<ProtoMessage2> messageClass = ProtoMessage2.class;
        FormatUtil.finish(FormatUtil.bind(ProtoMessage2.class, FormatUtil.nest(2, FormatUtil.bind(messageClass, new SchemaField(1)))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
