/*
 * Registers a ProtoMessage2 binding with SchemaField(1) when the class loads. encode throws on
 * every input: a null serializer raises NullPointerException through throw null, and any other
 * raises ClassCastException.
 */
package app.core;

public final class NullSafeSerializer implements ProtoFieldHandler {
    public static final NullSafeSerializer INSTANCE = new NullSafeSerializer();

    static {
        FormatUtil.register(FormatUtil.bind(ProtoMessage2.class, new SchemaField(1)));
    }

    @Override
    public final void encode(Object serializer, Object message) {
        if (serializer == null) {
            FieldWriter2 writer = (FieldWriter2) message;
            throw null;
        }
        throw new ClassCastException();
    }
}
