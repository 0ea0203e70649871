/*
 * Holds a single inner source that is set once; wrappers can nest, each pointing to the next.
 */
package app.core;

/**
 * A source wrapping another one; StateUtils.asSnapshotState looks through it to the inner source.
 */
public final class WrappedSource implements ValueSource {
    public final ValueSource inner;

    public WrappedSource(ValueSource inner) {
        this.inner = inner;
    }
}
