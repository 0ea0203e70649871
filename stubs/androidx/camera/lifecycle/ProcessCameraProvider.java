/*
 * STAND-IN for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (camera device stand-in).
 * There is no camera on the JVM host: binding use cases attaches them to a camera whose frames
 * come from an image file named by the setting "scanner.camera.image" (system property, or the
 * environment variable SCANNER_CAMERA_IMAGE). Analysis receives that image as YUV frames, a
 * capture returns it, torch and zoom keep their state. Only the members the app calls.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import qr.barcode.scanner.camerax.device.CameraDeviceStandIn;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;
    private final CameraDeviceStandIn device;

    private ProcessCameraProvider(Context context) {
        this.device = new CameraDeviceStandIn(context.getApplicationContext());
    }

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider(context);
        }
        return Futures.immediateFuture(instance);
    }

    public void unbindAll() {
        this.device.unbindAll();
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        // cameraSelector is ignored here, so front and back requests bind the same device; CameraX
        // picks the camera by it and throws IllegalArgumentException when none matches.
        return this.device.bind(lifecycleOwner, useCases);
    }
}
