package qr.barcode.scanner.camerax.camera

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import app.core.BitmapUtils
import app.core.FunctionRefHolder
import app.core.Invokable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Converts the captured image, runs the capture strategy on it and hands the result to [onCaptureSuccess].
 * Any failure goes to [onError]; the image is closed in every case.
 */
private suspend fun deliverCapture(
    startTime: Long,
    image: ImageProxy,
    onCaptureSuccess: Invokable,
    onError: Invokable,
    captureStrategy: FunctionRefHolder?
) {
    // The failure is kept so the image is closed after onError, even if onError throws.
    var error: Throwable? = null
    try {
        // Time since capture started, logged with the bitmap size in kilobytes.
        val rs = System.currentTimeMillis() - startTime
        "image captured in $rs ms"
        val bitmap: Bitmap = image.toBitmap()

        FirebaseCrashlytics.getInstance().log("image captured in $rs ms, bitmap ${BitmapUtils.byteCountKb(bitmap)}kb")
        val s = System.currentTimeMillis()

        // Runs on the IO dispatcher; processCapture also switches to IO itself.
        val data = withContext(Dispatchers.IO) {
            processCapture(captureStrategy, bitmap, image)
        }
        val endTime = System.currentTimeMillis() - s
        // Total covers conversion plus processing since startTime.
        val totalTime = System.currentTimeMillis() - startTime
        "image processTime $endTime ms, total $totalTime ms"
        // A throw from onCaptureSuccess is also routed to onError.
        onCaptureSuccess.invoke(data)
    } catch (th: Throwable) {
        error = th
    }
    if (error != null) {
        try {
            onError.invoke(error)
        } finally {
            image.close()
        }
    } else {
        image.close()
    }
}

/** Starts [deliverCapture] for a captured image in the capture scope. */
internal fun launchDeliverCapture(
    scope: CoroutineScope,
    startTime: Long,
    image: ImageProxy,
    onCaptureSuccess: Invokable,
    onError: Invokable,
    captureStrategy: FunctionRefHolder?
): Job = scope.launch { deliverCapture(startTime, image, onCaptureSuccess, onError, captureStrategy) }
