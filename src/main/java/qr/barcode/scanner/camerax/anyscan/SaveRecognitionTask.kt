/*
 * Persists one recognition under a single timestamp: first the photo goes to its external image
 * file, then the plan's string form goes to the scan repository.
 */
package qr.barcode.scanner.camerax.anyscan

import android.graphics.Bitmap
import app.core.AutoLayoutPlan
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.extension.externalImageFile
import qr.barcode.scanner.extension.save

/**
 * Keeps a recognition in the history: the photo goes to the image file named by [timestamp] and
 * the result to the scan database under the same timestamp.
 */
class SaveRecognitionTask(
    private val result: AutoLayoutPlan,
    private val timestamp: Long,
    private val bitmap: Bitmap
) {
    suspend fun run() {
        // If writing the image throws, the insert never runs.
        bitmap.save(externalImageFile(timestamp))
        ScannerApp.repository().insert(result.toString(), timestamp)
    }
}
