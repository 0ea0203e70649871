/*
 * Sends an in-memory bitmap to the crop screen by saving it in the app cache and passing a content
 * URI for that file. Each call overwrites the same images/temp_image_crop.jpg, written as JPEG at
 * quality 90. If any step throws, the error is recorded and the original bitmap goes uncropped and
 * unscaled to resultHandler.
 */
package qr.barcode.scanner.image

import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.core.Analytics3
import android.util.Log
import app.core.BitmapInput
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.FileOutputStream

class CropRecognizeLambda(
    private val manager: ImageProcessManager,
    private val bitmap: Bitmap
) {
    fun launchIn(scope: CoroutineScope): Job = scope.launch { run() }

    suspend fun run() {
        try {
            Analytics3.logEvent("scan_from_bitmap")
            val context = manager.cameraController.requireContext()
            val cacheDir = File(context.cacheDir, "images")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            val imageFile = File(cacheDir, "temp_image_crop.jpg")
            // use closes the stream even if compress throws, and the exception then reaches the
            // catch below.
            FileOutputStream(imageFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            }
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws and the fallback runs.
            val uri = FileProvider.getUriForFile(context,
                "all.qrcodescanner.barcode.qrcode.scanner.fileprovider", imageFile)
            val cropIntent = Intent(context, CropImageActivity::class.java)
            cropIntent.putExtra("extra_image_uri", uri.toString())
            manager.pickerLauncher.launch(cropIntent)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.e("ImageProcessManager", "Failed to process bitmap", e)
            manager.cropContract.invoke()
            manager.resultHandler(BitmapInput(bitmap, false))
        }
    }
}
