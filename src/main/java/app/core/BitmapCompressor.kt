/*
 * Each call writes a new file named after the current time in milliseconds; nothing here deletes
 * it.
 */
package app.core

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import qr.barcode.scanner.ScannerApp

/**
 * Writes a bitmap as JPEG of the given quality into the cache directory; the result carries the file.
 */
object BitmapCompressor {

    class Compressed(val file: File)

    fun compress(bmp: Bitmap, quality: Int): Compressed {
        val file = File(ScannerApp.instance.cacheDir, "compress_${System.currentTimeMillis()}.jpg")
        /**
         * use closes the stream even when compress throws.
         */
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return Compressed(file)
    }
}
