/*
 * Final subclass that forwards the given cu0 to the au0 constructor and adds nothing.
 */
package app.core;

public final class AdWrapper3 extends dramerex.au0 {
    public AdWrapper3(dramerex.cu0 base) {
        super(base);
    }
}
