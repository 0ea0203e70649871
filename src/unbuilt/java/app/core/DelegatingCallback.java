/*
 * Subclasses dramerex.au0 only to pass the given source to its constructor.
 */
package app.core;

public final class DelegatingCallback extends dramerex.au0 {
    public DelegatingCallback(dramerex.cu0 source) {
        super(source);
    }
}
