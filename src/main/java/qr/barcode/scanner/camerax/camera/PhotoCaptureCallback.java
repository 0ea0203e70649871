/*
 * CameraX callback for a single in-memory photo capture. It remembers when the capture started and
 * where to report. On success it hands the ImageProxy and the timing to a coroutine in the capture
 * executors' scope. On failure it logs how long the attempt took and passes the exception to the
 * error listener.
 */
package qr.barcode.scanner.camerax.camera;

import android.util.Log;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import kotlin.jvm.internal.Intrinsics;

import app.core.CaptureExecutors;
import app.core.FunctionRefHolder;
import app.core.ScanActionListener;

public final class PhotoCaptureCallback extends ImageCapture.OnImageCapturedCallback {
    public final CaptureExecutors imageCapture;
    public final long startTime;
    public final ScanActionListener onSuccess;
    public final ScanActionListener onError;
    public final FunctionRefHolder context;

    public PhotoCaptureCallback(CaptureExecutors imageCapture, long startTime, ScanActionListener onSuccess, ScanActionListener onError, FunctionRefHolder context) {
        this.imageCapture = imageCapture;
        this.startTime = startTime;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.context = context;
    }

    @Override
    public final void onCaptureSuccess(ImageProxy image) {
        Intrinsics.checkNotNullParameter(image, "image");
        // CameraX requires every ImageProxy to be closed. Because this method does not close it,
        // the image's ownership passes to the delivery coroutine along with both listeners.
        DeliverCaptureKt.launchDeliverCapture(this.imageCapture.scope, this.startTime, image, this.onSuccess, this.onError, this.context);
    }

    @Override
    public final void onError(ImageCaptureException imageCaptureException) {
        // Elapsed time is wall-clock milliseconds since startTime. A start of 1000 and a failure
        // at 1350 logs "capture error after 350 ms".
        Log.w("Photographer", "capture error after " + (System.currentTimeMillis() - this.startTime) + " ms: " + imageCaptureException.getMessage());
        this.onError.invoke(imageCaptureException);
    }
}
