/*
 * Camera manager layer that forwards camera opening and characteristic queries to the platform
 * CameraManager held by the base class. Each platform CameraAccessException becomes a
 * CameraAccessExceptionCompat, so callers handle a single exception type.
 */
package app.core;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.concurrent.Executor;

public class CameraApi2Wrapper extends CameraManagerBase {
    public CameraApi2Wrapper(Context context, CameraThreadConfig config) {
        super(context, config);
    }

    /**
     * The platform added this executor-taking openCamera overload in API 28, and the state
     * callbacks run on the given executor.
     */
    @Override
    public final void openCamera(String str, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessExceptionCompat {
        try {
            ((CameraManager) this.cameraManager).openCamera(str, executor, stateCallback);
            return;
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        }
    }

    @Override
    public final CameraCharacteristics getCameraCharacteristics(String str) throws CameraAccessExceptionCompat {
        try {
            // Failures are converted the same way as in openCamera, and other exceptions pass
            // through unchanged.
            return ((CameraManager) this.cameraManager).getCameraCharacteristics(str);
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        }
    }
}
