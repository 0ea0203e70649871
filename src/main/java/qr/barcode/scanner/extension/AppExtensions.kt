/*
 * Extension helpers for tidying and hashing strings, splitting comma lists, formatting durations,
 * and building File paths under the app's cache or external Image directory, all reached through
 * the ScannerApp.instance singleton.
 */
package qr.barcode.scanner.extension

import qr.barcode.scanner.ScannerApp
import java.io.File
import java.security.MessageDigest
import java.util.Locale

fun String.normalizeSpaces(): String {
    return try {
        split(" ").joinToString(" ") { it.trim() }
    } catch (e: Exception) {
        this
    }
}

fun String.md5(): String {
    val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
    // Each digest byte becomes two lowercase hex digits, so the result is 32 characters long.
    return bytes.joinToString("") { "%02x".format(it) }
}

val String.splitNonBlank: List<String>
    get() = split(",").map { it.trim() }.filter { it.isNotBlank() }

// Formats a duration given in milliseconds as HH:mm:ss.
fun Long.formatDuration(): String {
    // Integer division drops leftover milliseconds, so 3,725,000 ms gives 01:02:05; hours are not
    // wrapped at 24.
    val seconds = this / 1000
    val h = seconds / 3600
    val m = (seconds % 3600) / 60
    val s = seconds % 60
    return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
}

fun File.hasContent(): Boolean = exists() && length() > 0

fun String.cacheFile() = File(ScannerApp.instance.cacheDir, this)

fun externalImageFile(timeStamp: Long): File {
    return File(ScannerApp.instance.getExternalFilesDir("Image"), timeStamp.toString())
}
