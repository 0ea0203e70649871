/*
 * Passes its delegate straight to the base wrapper's constructor and adds nothing else.
 */
package app.core;

public final class ExtendedTaskWrapper extends BaseTaskWrapper {
    public ExtendedTaskWrapper(com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 delegate) {
        super(delegate);
    }
}
