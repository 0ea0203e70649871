package qr.barcode.scanner.camerax.camera

import android.graphics.Bitmap
import app.core.FunctionRefHolder
import app.core.Holder
import app.core.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The capture strategy is cast to FunctionRefHolder, so a null or other holder throws a cast
 * failure here.
 */
internal suspend fun processCapture(captureStrategy: Holder?, bitmap: Bitmap, image: Image): Bitmap {
    val rotation = image.imageInfo.rotationDegrees
    val strategy = captureStrategy as FunctionRefHolder

    // Rotation and crop run off the caller's thread on the IO dispatcher.
    return withContext(Dispatchers.IO) {
        rotateAndCrop(bitmap, rotation, strategy)
    }
}
