/*
 * Passes its mlkit vision delegate to VisionWrapperBase and adds nothing.
 */
package app.core;

public final class TaskWrapper extends VisionWrapperBase {
    public TaskWrapper(com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 delegate) {
        super(delegate);
    }
}
