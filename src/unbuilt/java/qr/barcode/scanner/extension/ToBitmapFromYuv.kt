/*
 * Turns an NV21 camera preview frame into a rotated, cropped bitmap. The frame is compressed to
 * JPEG at quality 100 and decoded back, then rotated by the given degrees, cropped to cropRect and
 * copied with copyBitmap. The rotated and cropped bitmaps are recycled after the copy, and the
 * decoded bitmap is recycled in a finally block even when a step throws.
 */
package qr.barcode.scanner.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.io.ByteArrayOutputStream

private suspend fun CoroutineScope.toBitmapFromYuv(
    data: ByteArray,
    photoSize: Camera.Size,
    rotationDegree: Int,
    cropRect: Rect
): Bitmap {
    val previewImage = YuvImage(
        data,
        ImageFormat.NV21,
        photoSize.width,
        photoSize.height,
        null
    )
    val imageStream = ByteArrayOutputStream()
    previewImage.compressToJpeg(
        Rect(0, 0, photoSize.width, photoSize.height), 100, imageStream
    )
    val compressed = imageStream.toByteArray()
    coroutineContext.ensureActive()
    val previewImageBitmap =
        BitmapFactory.decodeByteArray(compressed, 0, compressed.size)
    try {
        val matrix = Matrix().apply {
            postRotate(rotationDegree.toFloat())
        }
        val rotated = Bitmap.createBitmap(
            previewImageBitmap, 0, 0, previewImageBitmap.width, previewImageBitmap.height, matrix, true
        )
        // Clamping keeps the crop inside the rotated bitmap: on a 480-wide image, a cropRect with
        // left 400 and width 200 gets width 80.
        val cropped = Bitmap.createBitmap(
            rotated,
            cropRect.left.coerceAtMost(rotated.width),
            cropRect.top.coerceAtMost(rotated.height),
            cropRect.width().coerceAtMost(rotated.width - cropRect.left),
            cropRect.height().coerceAtMost(rotated.height - cropRect.top)
        )
        val result = copyBitmap(cropped)
        rotated.recycle()
        cropped.recycle()
        return result
    } finally {
        previewImageBitmap.recycle()
    }
}
