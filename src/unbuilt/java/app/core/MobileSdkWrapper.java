/*
 * Subclass of dramerex.au0 that adds nothing and passes its config straight to the superclass
 * constructor.
 */
package app.core;

public final class MobileSdkWrapper extends dramerex.au0 {
    public MobileSdkWrapper(dramerex.cu0 config) {
        super(config);
    }
}
