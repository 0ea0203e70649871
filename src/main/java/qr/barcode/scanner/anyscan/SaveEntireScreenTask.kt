package qr.barcode.scanner.anyscan

import android.graphics.Bitmap
import app.core.ImageSaver

/**
 * Save entire screen content as an image.
 */
internal suspend fun AnyscanDetailActivity.saveEntireScreenImage(bitmap: Bitmap, shouldShare: Boolean) {
    // The record timestamp is the file name, so saving the same record again reuses that name.
    val filename = recognizeObject.timestamp
    ImageSaver.saveImage(this, bitmap, filename.toString(), shouldShare)
}
