/*
 * Suspend wrappers, each running one helper call inside withContext(Dispatchers.IO) and returning
 * its result. They write a bitmap to a file, upload a bitmap or the file that externalImageFile
 * gives for a Long, and encode a bitmap to base64. They also read a bitmap from a Uri within width
 * and height limits or with rotation, and load one bundled sample. The functions share no state,
 * so they can be called in any order.
 */
package qr.barcode.scanner.extension.nativeimage

import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qr.barcode.scanner.extension.externalImageFile

// Versions of the image helpers that call native helpers (fosNative, Upload, bitmapToBase64,
// readBitmapNative, ...) which the tree lacks; FileExtensions.kt and BussinessExtension.kt hold the
// versions the app uses. Moved here unchanged from AppExtensions.kt (own package, so the two
// versions do not clash); stays out of the build.

/**
 * Runs the file write on the IO dispatcher, so callers may invoke it from the main thread; it
 * resumes on the caller's context afterwards.
 */
suspend fun Bitmap.save(file: File) = withContext(Dispatchers.IO) { fosNative(file, this@save) }

suspend fun Bitmap?.toUrl(quality: Int): String {
    // A null bitmap yields an empty string rather than an error, so callers must treat "" as
    // "nothing uploaded".
    if (this == null) return ""
    return withContext(Dispatchers.IO) { Upload.uploadBitmap(this@toUrl, quality) }
}

suspend fun Long.uploadToUrl(): String {
    val file = externalImageFile(this)
    // Missing or zero-length files are skipped without any upload, returning "" just like a null
    // bitmap does.
    if (file.exists() && file.length() > 0) {
        return withContext(Dispatchers.IO) { Upload.uploadFile(file) }
    }
    return ""
}

suspend fun Bitmap?.toBase64(quality: Int): String {
    // As in toUrl, a null receiver gives "" without switching dispatcher.
    if (this == null) return ""
    return withContext(Dispatchers.IO) { bitmapToBase64(this@toBase64, quality) }
}

suspend fun Uri.readBitmap(maxWidth: Int, maxHeight: Int): Bitmap? {
    // Unlike readWithRotation, this may return null, passed through from readBitmapNative.
    return withContext(Dispatchers.IO) { readBitmapNative(this@readBitmap, maxWidth, maxHeight) }
}

suspend fun Uri.readWithRotation(): Bitmap {
    return withContext(Dispatchers.IO) { readBitmapWithRotationNative(this@readWithRotation) }
}

suspend fun loadBitmapFromAssets(): Bitmap? {
    // The asset path is fixed, so every call loads the same sample.
    val path = "demo/sunflower.webp"
    return withContext(Dispatchers.IO) {
        return@withContext loadSampleFromAssetsNative(path)
    }
}
