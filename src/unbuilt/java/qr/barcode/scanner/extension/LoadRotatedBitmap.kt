/*
 * Loads an image from a content URI, rotates it by its EXIF orientation through transform, and
 * returns a copyBitmap copy, recycling each intermediate bitmap and checking for coroutine
 * cancellation between steps.
 */
package qr.barcode.scanner.extension

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import qr.barcode.scanner.ScannerApp

private suspend fun CoroutineScope.loadRotatedBitmap(uri: Uri): Bitmap {
    val bitmap = loadBitmap(uri)
    val inputStream = ScannerApp.instance.contentResolver.openInputStream(uri)
    // A null stream or missing tag reads as orientation 1, and flipped or unknown orientations
    // fall to 0 degrees.
    val degree = when (inputStream?.use { ExifInterface(it) }
        ?.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }
    coroutineContext.ensureActive()
    val matrix = Matrix().apply {
        postRotate(degree.toFloat())
    }
    val result = transform(bitmap, matrix)
    bitmap.recycle()
    coroutineContext.ensureActive()
    return copyBitmap(result).also { result.recycle() }
}
