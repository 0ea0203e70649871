package qr.barcode.scanner.camerax.camera;

import androidx.camera.core.ImageCaptureException;

import app.core.CoroutineBuilders;
import app.core.CoroutineScopeWrapper;
import app.core.FunctionRefHolder;
import app.core.Image;
import app.core.ImageCaptureHolder;
import app.core.Logger;
import app.core.ScanActionListener;
import app.core.y63;

public final class PhotoCaptureCallback {
    public final ImageCaptureHolder imageCapture;
    public final long startTime;
    public final ScanActionListener onSuccess;
    public final ScanActionListener onError;
    public final FunctionRefHolder context;

    public PhotoCaptureCallback(ImageCaptureHolder imageCapture, long startTime, ScanActionListener onSuccess, ScanActionListener onError, FunctionRefHolder context) {
        this.imageCapture = imageCapture;
        this.startTime = startTime;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.context = context;
    }

    public final void onCaptureSuccess(Image image) {
        y63.f(image, "image");
        // Image processing is moved into the capture holder's coroutine scope instead of running
        // in the capture callback.
        CoroutineBuilders.launch((CoroutineScopeWrapper) this.imageCapture.scope, null, null, new Photographer$takePhoto$1$1$onCaptureSuccess$1(this.startTime, image, this.onSuccess, this.onError, this.context, null), 3);
    }

    public final void onCaptureError(ImageCaptureException imageCaptureException) {
        // Elapsed time is measured from the capture request start, in milliseconds.
        Logger.log("capture error after " + (System.currentTimeMillis() - this.startTime) + " ms: " + imageCaptureException.getMessage());
        // The error listener gets the exception after it is logged; no retry happens here.
        this.onError.invoke(imageCaptureException);
    }
}
