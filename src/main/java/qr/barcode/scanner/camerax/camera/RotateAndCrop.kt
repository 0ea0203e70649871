/*
 * Rotates the captured bitmap by the camera rotation, asks the strategy holder for a crop
 * rectangle in rotated coordinates, and returns that region, recycling each bitmap that is
 * replaced.
 */
package qr.barcode.scanner.camerax.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import app.core.BitmapUtils
import app.core.FunctionRefHolder

internal suspend fun rotateAndCrop(capturedImage: Bitmap, rotation: Int, holder: FunctionRefHolder): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(rotation.toFloat())

    val originalBitmap = capturedImage
    val rotatedBitmap = Bitmap.createBitmap(
        originalBitmap,
        0, 0,
        originalBitmap.width, originalBitmap.height,
        matrix,
        true
    )

    // createBitmap can return the source itself when nothing changes, as with 0 degrees, so the
    // source is recycled only when a new bitmap was made.
    if (rotatedBitmap != originalBitmap) {
        originalBitmap.recycle()
    }

    rotatedBitmap.width
    rotatedBitmap.height
    BitmapUtils.byteCountKb(rotatedBitmap)

    // The strategy decides which region of the rotated frame is kept.
    val cropRect = holder.reference(rotatedBitmap, rotation)

    // The rectangle must lie inside the rotated bitmap, or createBitmap throws.
    val croppedBitmap = Bitmap.createBitmap(
        rotatedBitmap,
        cropRect.left,
        cropRect.top,
        cropRect.width(),
        cropRect.height()
    )
    if (croppedBitmap != rotatedBitmap) {
        rotatedBitmap.recycle()
    }

    return croppedBitmap
}
