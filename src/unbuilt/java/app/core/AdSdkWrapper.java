/*
 * Final subclass whose only constructor passes its config straight to the parent.
 */
package app.core;

public final class AdSdkWrapper extends dramerex.au0 {
    public AdSdkWrapper(dramerex.cu0 config) {
        super(config);
    }
}
