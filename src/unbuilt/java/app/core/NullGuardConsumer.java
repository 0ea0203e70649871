/*
 * A singleton field handler whose static initializer builds a nested schema description through
 * FormatUtil when the class loads. handle never returns normally. A null value hits throw null,
 * which throws a NullPointerException, and any other value throws a ClassCastException.
 */
package app.core;

public final class NullGuardConsumer implements ProtoFieldHandler {
    public static final NullGuardConsumer INSTANCE = new NullGuardConsumer();

    static {
        Class<ProtoMessage2> clazz = ProtoMessage2.class;
        Class<ProtoMessage2> clazz1 = ProtoMessage2.class;
        // The expression reads from the inside out. Field 1 is typed as ProtoMessage2 and placed
        // under index 2, typed again and placed under index 3, typed once more, then finished. The
        // result is not stored.
        FormatUtil.finish(FormatUtil.typed(ProtoMessage2.class,
                FormatUtil.indexed(3, FormatUtil.typed(clazz1,
                        FormatUtil.indexed(2, FormatUtil.typed(clazz, new SchemaField(1)))))));
    }

    @Override
    public final void handle(Object value, Object writer) {
        if (value == null) {
            FieldWriterValue fieldWriter = (FieldWriterValue) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
