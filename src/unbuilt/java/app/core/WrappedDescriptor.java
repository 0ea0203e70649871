/*
 * Passes its settings object straight to BaseWrapper and adds no behaviour.
 */
package app.core;

public final class WrappedDescriptor extends BaseWrapper {
    public WrappedDescriptor(com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 openSettings) {
        super(openSettings);
    }
}
