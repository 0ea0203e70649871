/*
 * STAND-IN for CameraX's androidx.camera.core.ImageCapture (camera device stand-in): a capture
 * use case that, once bound by the stand-in ProcessCameraProvider, answers takePicture with the
 * camera stand-in's current image (see qr.barcode.scanner.camerax.device.CameraDeviceStandIn).
 * Only the members the app calls.
 */
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.resolutionselector.ResolutionSelector;

import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int ERROR_INVALID_CAMERA = 4;

    /** Set by the camera stand-in when this use case is bound; null while unbound. */
    public interface Source {
        void takePicture(ImageCapture capture, Executor executor, OnImageCapturedCallback callback);

        Size resolution();
    }

    private final ResolutionSelector resolutionSelector;
    private final int captureMode;
    private int targetRotation;
    private Source source;

    ImageCapture(Builder builder) {
        super(null);
        this.resolutionSelector = builder.resolutionSelector;
        this.captureMode = builder.captureMode;
        this.targetRotation = builder.targetRotation;
    }

    public void attachSource(Source source) {
        this.source = source;
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        Source s = this.source;
        if (s == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera [" + this + "]", null)));
            return;
        }
        s.takePicture(this, executor, callback);
    }

    public int getTargetRotation() {
        return this.targetRotation;
    }

    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    public int getCaptureMode() {
        return this.captureMode;
    }

    public ResolutionSelector getResolutionSelector() {
        return this.resolutionSelector;
    }

    public ResolutionInfo getResolutionInfo() {
        Source s = this.source;
        if (s == null || s.resolution() == null) {
            return null;
        }
        Size size = s.resolution();
        // The rotation is always 0 here; CameraX derives rotationDegrees from the sensor
        // orientation and the target rotation.
        return new ResolutionInfo(size, new android.graphics.Rect(0, 0, size.getWidth(), size.getHeight()), 0);
    }

    @Override
    public UseCaseConfig<?> getDefaultConfig(boolean applyDefaultConfig, UseCaseConfigFactory factory) {
        // Returns null here; CameraX builds the use case's default config through the factory.
        return null;
    }

    @Override
    public UseCaseConfig.Builder<?, ?, ?> getUseCaseConfigBuilder(Config config) {
        // Returns null here, where CameraX returns a builder seeded from config.
        return null;
    }

    public static final class Builder {
        ResolutionSelector resolutionSelector;
        int captureMode = CAPTURE_MODE_MINIMIZE_LATENCY;
        int targetRotation = Surface.ROTATION_0;

        public Builder setResolutionSelector(ResolutionSelector selector) {
            this.resolutionSelector = selector;
            return this;
        }

        public Builder setCaptureMode(int mode) {
            this.captureMode = mode;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(this);
        }
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureStarted() {
        }

        public void onCaptureSuccess(ImageProxy image) {
        }

        public void onError(ImageCaptureException exception) {
        }

        public void onCaptureProcessProgressed(int progress) {
        }

        public void onPostviewBitmapAvailable(android.graphics.Bitmap bitmap) {
        }
    }
}
