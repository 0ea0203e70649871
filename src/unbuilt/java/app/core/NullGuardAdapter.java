/*
 * Registers, when the class is first loaded, a serializer binding for ClassToken built from
 * Strategy(1) at priority 2. Its apply method throws in both branches and never returns normally.
 */
package app.core;

public final class NullGuardAdapter implements ProtoFieldHandler {
    public static final NullGuardAdapter INSTANCE = new NullGuardAdapter();

    static {
        FormatUtil.register(FormatUtil.bindSerializer(ClassToken.class, SerializerFactory.withPriority(2, FormatUtil.bindSerializer(ClassToken.class, new Strategy(1)))));
    }

    @Override
    public final void apply(Object obj, Object sink) {
        if (obj == null) {
            FieldWriter2 writer = (FieldWriter2) sink;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
