/*
 * Holds a source object, either a SourceRegistry or an EmptyState, fixed at construction, next to
 * mutable flags, timestamp, payload and count fields; each constructor's getClass call throws on a
 * null argument.
 */
package app.core;

public final class ObjectHolder {
    public int flags;
    public long timestamp;
    public Object payload;
    public int count;
    public final Object source;

    public ObjectHolder(SourceRegistry sourceRegistry) {
        sourceRegistry.getClass();
        this.source = sourceRegistry;
    }

    public ObjectHolder(EmptyState emptyState) {
        emptyState.getClass();
        this.source = emptyState;
    }
}
