/*
 * Thin subclass of dramerex.au0 that only forwards the decorated cu0 to its constructor.
 */
package app.core;

public final class AdConfigWrapper extends dramerex.au0 {
    public AdConfigWrapper(dramerex.cu0 decorated) {
        super(decorated);
    }
}
