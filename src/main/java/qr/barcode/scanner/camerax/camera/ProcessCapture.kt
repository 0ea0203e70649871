/*
 * Reads the image's rotation degrees and runs rotateAndCrop on the IO dispatcher, returning the
 * rotated and cropped bitmap.
 */
package qr.barcode.scanner.camerax.camera

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import app.core.FunctionRefHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun processCapture(captureStrategy: FunctionRefHolder?, bitmap: Bitmap, image: ImageProxy): Bitmap {
    val rotation = image.imageInfo.rotationDegrees
    // A null strategy makes this cast throw, and deliverCapture then passes that error to onError.
    val strategy = captureStrategy as FunctionRefHolder

    return withContext(Dispatchers.IO) {
        rotateAndCrop(bitmap, rotation, strategy)
    }
}
