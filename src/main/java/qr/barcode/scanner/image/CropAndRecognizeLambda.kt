/*
 * Decides whether a picked bitmap must pass through the crop screen before recognition. Small,
 * roughly square images are downscaled on the IO dispatcher and passed straight to the manager's
 * resultHandler. Large or elongated ones go to CropImageActivity as a URI through the manager's
 * pickerLauncher. If that launch throws, the code falls back to the same downscale-and-deliver
 * path.
 */
package qr.barcode.scanner.image

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import app.core.Analytics3
import app.core.BitmapInput
import app.core.BitmapUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CropAndRecognizeLambda(
    private val manager: ImageProcessManager,
    private val bitmap: Bitmap,
    private val uri: Uri
) {
    /**
     * Cancelling the returned Job cancels run, including a downscale still in progress.
     */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { run() }

    suspend fun run() {
        // Width over height; a 1000x400 image gives 2.5, past the 2.0 limit, so it goes to
        // cropping. The size limit 5 * 1024 KB is 5 MB.
        val aspectRatio = bitmap.width.toFloat() / bitmap.height
        // Large or strongly elongated images are sent to the crop screen first
        val needsCrop = BitmapUtils.byteCountKb(bitmap) > 5 * 1024
                || aspectRatio > 2.0f
                || aspectRatio < 0.5f
        BitmapUtils.byteCountKb(bitmap)
        if (!needsCrop) {
            // cropContract is invoked before the result is delivered on each path that skips the
            // crop screen.
            manager.cropContract.invoke()
            val prepared = withContext(Dispatchers.IO) { BitmapUtils.downscaleToFit(bitmap, 1920, 1920, 2) }
            manager.resultHandler(BitmapInput(prepared, false))
            return
        }
        try {
            Analytics3.logEvent("anyscan_gallery_crop")
            Analytics3.logEvent("scan_from_pic_large")
            val cropIntent = Intent(manager.cameraController.requireContext(), CropImageActivity::class.java)
            // The crop screen gets the original URI as a string rather than the bitmap, so it
            // reads the image itself.
            cropIntent.putExtra("extra_image_uri", uri.toString())
            manager.pickerLauncher.launch(cropIntent)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.e("ImageProcessManager", "crop image failed", e)
            // This fallback repeats the no-crop branch, so a failed launch still yields a
            // recognition input.
            manager.cropContract.invoke()
            val prepared = withContext(Dispatchers.IO) { BitmapUtils.downscaleToFit(bitmap, 1920, 1920, 2) }
            manager.resultHandler(BitmapInput(prepared, false))
        }
    }
}
