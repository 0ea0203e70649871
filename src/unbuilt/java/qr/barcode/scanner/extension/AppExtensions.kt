package qr.barcode.scanner.extension

import android.graphics.Bitmap
import android.net.Uri
import app.core.App
import java.io.File
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
    if (this == null) return ""
    return withContext(Dispatchers.IO) { bitmapToBase64(this@toBase64, quality) }
}

suspend fun Uri.readBitmap(maxWidth: Int, maxHeight: Int): Bitmap? {
    return withContext(Dispatchers.IO) { readBitmapNative(this@readBitmap, maxWidth, maxHeight) }
}

suspend fun Uri.readWithRotation(): Bitmap {
    return withContext(Dispatchers.IO) { readBitmapWithRotationNative(this@readWithRotation) }
}

suspend fun loadBitmapFromAssets(): Bitmap? {
    val path = "demo/sunflower.webp"
    return withContext(Dispatchers.IO) {
        return@withContext loadSampleFromAssetsNative(path)
    }
}

fun String.normalizeSpaces(): String {
    return try {
        // Splitting on single spaces leaves empty pieces between runs of spaces, so repeated
        // spaces survive; only tabs or newlines touching a space are trimmed away.
        split(" ").joinToString(" ") { it.trim() }
    } catch (e: Exception) {
        this
    }
}

fun String.md5(): String {
    val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
    // Each byte becomes exactly two lowercase hex digits, giving a 32-character string for the
    // 16-byte digest.
    return bytes.joinToString("") { "%02x".format(it) }
}

val String.splitNonBlank: List<String>
    get() = split(",").map { it.trim() }.filter { it.isNotBlank() }

// Formats a duration given in milliseconds as HH:mm:ss.
fun Long.formatDuration(): String {
    // Integer division drops sub-second parts; for example 3725999 ms gives 3725 s, shown as
    // 01:02:05. Hours are not capped at 24.
    val seconds = this / 1000
    val h = seconds / 3600
    val m = (seconds % 3600) / 60
    val s = seconds % 60
    return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
}

fun File.hasContent(): Boolean = exists() && length() > 0

fun String.cacheFile() = File(App.context().cacheDir, this)

fun externalImageFile(timeStamp: Long): File {
    // The timestamp alone is the file name, so two images with the same timestamp share one file.
    return File(App.context().getExternalFilesDir("Image"), timeStamp.toString())
}
