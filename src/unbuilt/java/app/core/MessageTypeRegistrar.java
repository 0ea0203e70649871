/*
 * Singleton encoder whose class initializer registers a description of ProtoMessage2 with
 * FormatUtil, built from that class, tag 2 and SchemaField(1), once when the class loads. encode
 * never returns normally: a null object ends in NullPointerException from throw null, and any
 * other object in ClassCastException.
 */
package app.core;

public final class MessageTypeRegistrar implements ObjectEncoder {
  public static final MessageTypeRegistrar INSTANCE = new MessageTypeRegistrar();

    static {
        Class<ProtoMessage2> type = ProtoMessage2.class;
        FormatUtil.register(FormatUtil.withAnnotation(ProtoMessage2.class, FormatUtil.withTag(2,
                FormatUtil.withAnnotation(type, new SchemaField(1)))));
    }

    @Override
    public final void encode(final Object obj, final Object context) {
        if (obj == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
