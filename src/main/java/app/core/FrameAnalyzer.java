package app.core;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.LocalModel;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.objects.ObjectDetection;
import com.google.mlkit.vision.objects.ObjectDetector;
import com.google.mlkit.vision.objects.custom.CustomObjectDetectorOptions;

import kotlin.Lazy;
import kotlin.LazyKt;

import qr.barcode.scanner.camerax.CameraFragment;

/**
 * View model of the camera screen that owns the live frame analysis (see ImageFrameProcessor):
 * the barcode client (primary) and the object detector (secondary) that frames go to, and the
 * switches that pause or throttle the analysis.
 */
public final class FrameAnalyzer extends ViewModel {
    /** Asset of the object-detection model used by the secondary detector. */
    public static final String MODEL_ASSET = "object_detector.tflite";

    /** While set (screen hidden), frames are dropped. */
    public boolean disabled;
    public boolean firstFrame = true;
    public long frameCount;
    public boolean primaryEnabled = true;
    public boolean secondaryEnabled;
    /** Set while a decoded code is being handled, so no further frame is decoded meanwhile. */
    public boolean busy;
    /** Set once the object detector has given a result for the current view. */
    public boolean loaded;
    /** Set once decoded codes were handed to the result handler (BoundsUpdater kind 0). */
    public boolean tracked;
    /** The camera screen this view model belongs to (set by CameraAction kind 0). */
    public CameraFragment fragment;
    public boolean isFeatureCategory;
    public final BarcodeDetector primaryDetector = new BarcodeDetector();
    public final Lazy<ObjectDetectorHolder> secondaryDetector = LazyKt.lazy(ObjectDetectorHolder::new);

    /** The object detector used on a captured photo. */
    public final ObjectDetectorHolder getDetector() {
        return this.secondaryDetector.getValue();
    }

    public final void setPaused(boolean paused) {
        this.disabled = paused;
    }

    public final void setBusy(boolean busy) {
        this.busy = busy;
    }

    @Override
    protected void onCleared() {
        if (this.secondaryDetector.isInitialized()) {
            this.secondaryDetector.getValue().detector.close();
        }
        if (this.primaryDetector.client.isInitialized()) {
            this.primaryDetector.client.getValue().close();
        }
    }

    public static final class BarcodeDetector {
        public final Lazy<BarcodeScanner> client = LazyKt.lazy(BarcodeScanning::getClient);
    }

    public static final class ObjectDetectorHolder {
        public final ObjectDetector detector = ObjectDetection.getClient(
                new CustomObjectDetectorOptions.Builder(new LocalModel.Builder().setAssetFilePath(MODEL_ASSET).build())
                        .setDetectorMode(CustomObjectDetectorOptions.SINGLE_IMAGE_MODE)
                        .build());

        public final Task detect(Bitmap bitmap) {
            return this.detector.process(InputImage.fromBitmap(bitmap, 0));
        }
    }
}
