/*
 * Turns bitmaps and image files into either a Base64 string or a Firebase Storage reference for
 * the remote recognition step. toBase64 and toUrl both pass the bitmap to BitmapCompressor and use
 * the file it produces. toUrl then suspends in uploadToFirebaseStorage until the upload ends,
 * while uploadToUrl re-encodes a file itself and does not wait. The upload paths log start and end
 * events with size, dimensions and elapsed milliseconds, and all heavy work runs on
 * Dispatchers.IO.
 */
package qr.barcode.scanner.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import android.util.Log
import app.core.Analytics3
import app.core.BitmapCompressor
import com.blankj.utilcode.util.FileIOUtils
import com.google.firebase.storage.FirebaseStorage
import qr.barcode.scanner.ScannerApp
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Compresses the bitmap, reads the resulting file and encodes it with NO_WRAP, so the string has
 * no line breaks and fits in a single value; the logged time covers compression and file reading
 * but not the encoding.
 */
suspend fun Bitmap.toBase64(compressQuality: Int): String = withContext(Dispatchers.IO) {
    val startedAt = TimeSource.Monotonic.markNow()
    val bytes = BitmapCompressor.compress(this@toBase64, quality = compressQuality).file.readBytes()
    val elapsedMs = startedAt.elapsedNow()
    val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
    Log.d("BussinessExtension", "toBase64 $elapsedMs")
    base64
}

/**
 * Waits for the upload to finish before returning. The logged duration covers only the upload, not
 * compression. size is the compressed file's length, and w_h is the source bitmap's width and
 * height.
 */
suspend fun Bitmap.toUrl(compressQuality: Int): String = withContext(Dispatchers.IO) {
    val compressed = BitmapCompressor.compress(bmp = this@toUrl, quality = compressQuality)
    Analytics3.logEvent("anyscan_recognition_upload_start")
    val startedAt = TimeSource.Monotonic.markNow()
    val url = compressed.file.uploadToFirebaseStorage()
    val elapsed = startedAt.elapsedNow()
    Analytics3.logEvent(
        "anyscan_recognition_upload_end",
        mapOf(
            "size" to compressed.file.length(),
            "w_h" to "${width}_$height",
            "duration" to elapsed.toString(DurationUnit.MILLISECONDS, 3)
        )
    )
    url
}

/**
 * Bridges the Storage task into a coroutine. Success resumes with the string form of the task
 * result, failure resumes with its exception, and cancelling the coroutine cancels the upload. The
 * object path is the file's name, so files with the same name map to the same path.
 */
private suspend fun File.uploadToFirebaseStorage(): String = suspendCancellableCoroutine { continuation ->
    val task = FirebaseStorage.getInstance().reference.child(name)
        .putFile(Uri.fromFile(this))
    task.addOnSuccessListener {
        continuation.resume(it.toString())
    }
    task.addOnFailureListener {
        continuation.resumeWithException(it)
    }
    continuation.invokeOnCancellation {
        task.cancel()
    }
}

/**
 * Re-encodes the image as JPEG into the cache directory, starts its upload
 * and returns the storage reference of the uploaded file.
 */
suspend fun uploadToUrl(file: File): String = withContext(Dispatchers.IO) {
    val prepareStartedAt = TimeSource.Monotonic.markNow()
    // The timestamp has one-second resolution, so two calls within the same second target the same
    // cache file name.
    val format = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    val timestamp = format.format(Date())
    val target = File(ScannerApp.instance.cacheDir, "anyscan_$timestamp.jpg")
    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
    // If the source file cannot be decoded, bytes stays null and nothing is written to target.
    val bytes = if (bitmap == null) {
        null
    } else {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos)
        baos.toByteArray()
    }
    if (bytes != null) {
        FileIOUtils.writeFileFromIS(target, ByteArrayInputStream(bytes))
    }
    prepareStartedAt.elapsedNow()
    Analytics3.logEvent("anyscan_recognition_upload_start")
    val startedAt = TimeSource.Monotonic.markNow()
    val ref = FirebaseStorage.getInstance().reference.child(target.name)
    // putFile is started but not awaited, so the reference string is returned before the upload
    // completes, and the logged duration covers only starting it.
    ref.putFile(Uri.fromFile(target))
    val url = ref.toString()
    val elapsed = startedAt.elapsedNow()
    // Unlike toUrl, w_h is logged as the fixed text 512_512 rather than taken from the image.
    Analytics3.logEvent(
        "anyscan_recognition_upload_end",
        mapOf(
            "size" to target.length(),
            "w_h" to "512_512",
            "duration" to elapsed.toString(DurationUnit.MILLISECONDS, 3)
        )
    )
    url
}

/** A remote list setting ("a, b, c") as its trimmed, non-empty items. */
fun splitToList(value: String): List<String> = value.split(",").map { it.trim() }.filter { it.isNotEmpty() }
