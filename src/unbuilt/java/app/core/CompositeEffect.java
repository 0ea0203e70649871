/*
 * Effect operation that reads object slot 0 of the record as a node handle, then registers it and
 * tracks it through the apply context, in that order.
 */
package app.core;

public final class CompositeEffect extends EffectOperation {
    /**
     * Declares zero int slots and one object slot, which matches the single getObject(0) read,
     * plus an extra count of one.
     */
    public static final CompositeEffect DEFAULT = new CompositeEffect(0, 1, 1);

    @Override
    public final void execute(Prog prog, OpTarget target, SpanList spanList, ApplyContext context, OpState state) {
        NodeHandle node = (NodeHandle) prog.getObject(0);
        ((NodeRegistry) context.registry).register(node);
        ((NodeTracker) context.tracker).track(node);
    }

    public CompositeEffect(int intCount, int objectCount, int extraCount) {
        super(intCount, objectCount, extraCount);
    }
}
