/*
 * Final subclass that passes its one constructor argument straight to the superclass.
 */
package app.core;

public final class AdsSdkComponent extends dramerex.au0 {

    public AdsSdkComponent(dramerex.cu0 component) {
        super(component);
    }
}
