/*
 * Subclass of au0 whose constructor only passes its cu0 parent to the superclass.
 */
package app.core;

public final class AdsCallbackWrapper extends dramerex.au0 {
    public AdsCallbackWrapper(dramerex.cu0 parent) {
        super(parent);
    }
}
