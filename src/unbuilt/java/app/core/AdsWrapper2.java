/*
 * Final subclass that passes its component straight to the parent constructor and adds nothing.
 */
package app.core;

public final class AdsWrapper2 extends dramerex.au0 {
    public AdsWrapper2(dramerex.cu0 component) {
        super(component);
    }
}
