/*
 * A plain holder that groups an executor and two camera2 callback objects, all fixed at
 * construction, with a camera state that can change.
 */
package app.core;

import androidx.camera.core.impl.CameraInternal$State;

public final class CameraStateHolder {
    public final androidx.camera.core.impl.utils.executor.b_2 executor;
    /**
     * Starts as null and is the only mutable field, so readers must handle null.
     */
    public CameraInternal$State state = null;
    public final androidx.camera.camera2.internal.e sessionCallback;
    public final androidx.camera.camera2.internal.f captureCallback;

    public CameraStateHolder(androidx.camera.core.impl.utils.executor.b_2 executor, androidx.camera.camera2.internal.f captureCallback, androidx.camera.camera2.internal.e sessionCallback) {
        this.executor = executor;
        this.sessionCallback = sessionCallback;
        this.captureCallback = captureCallback;
    }
}
