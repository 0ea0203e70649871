/*
 * Passes the bitmap to transform with no matrix, returns a copyBitmap copy, and recycles the
 * intermediate result.
 */
package qr.barcode.scanner.extension

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

private suspend fun CoroutineScope.transformedCopy(bitmap: Bitmap): Bitmap {
    val result = transform(bitmap, null)
    coroutineContext.ensureActive()
    return copyBitmap(result).also { result.recycle() }
}
