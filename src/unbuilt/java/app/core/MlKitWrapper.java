/*
 * Subclass of s48 that adds nothing; it passes its j3 delegate straight to the superclass
 * constructor.
 */
package app.core;

public final class MlKitWrapper extends s48 {
    public MlKitWrapper(com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 delegate) {
        super(delegate);
    }
}
