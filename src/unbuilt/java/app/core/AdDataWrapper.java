/*
 * Final subclass whose only job is to pass its parent argument on to the superclass constructor.
 */
package app.core;

public final class AdDataWrapper extends dramerex.au0 {
    public AdDataWrapper(dramerex.cu0 parent) {
        super(parent);
    }
}
