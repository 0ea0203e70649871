/*
 * Final subclass that only forwards its single constructor argument to the superclass.
 */
package app.core;

public final class AdsWrapper extends dramerex.au0 {
    public AdsWrapper(dramerex.cu0 component) {
        super(component);
    }
}
