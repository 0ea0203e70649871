/*
 * Thin subclass that passes the given vision component straight to VisionHolder.
 */
package app.core;

public final class VisionApiWrapper extends VisionHolder {
    public VisionApiWrapper(com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 component) {
        super(component);
    }
}
