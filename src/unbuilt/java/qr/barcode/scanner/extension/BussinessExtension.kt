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
import app.core.Analytics3
import app.core.App
import app.core.BitmapChecks
import app.core.BitmapCompressor
import app.core.Clock
import app.core.DurationFormat
import app.core.FileNaming
import app.core.FileUtils
import app.core.Metrics
import app.core.StorageRefs
import app.core.Timing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Runs on the IO dispatcher because compression writes a file and reading it back blocks; the
 * result is single-line Base64 since NO_WRAP adds no line breaks.
 */
suspend fun Bitmap.toBase64(compressQuality: Int): String = withContext(Dispatchers.IO) {
    val startedAt = Clock.now()
    val bytes = BitmapCompressor.compress(this@toBase64, quality = compressQuality).file.readBytes()
    val elapsedMs = Timing.elapsedSince(startedAt)
    // Only the compress-and-read step is timed; encoding happens after the elapsed time is taken.
    val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
    Metrics.record(elapsedMs)
    base64
}

suspend fun Bitmap.toUrl(compressQuality: Int): String = withContext(Dispatchers.IO) {
    val compressed = BitmapCompressor.compress(bmp = this@toUrl, quality = compressQuality)
    Analytics3.start(name = "anyscan_recognition_upload_start")
    val startedAt = Clock.now()
    // Timing covers only the upload, not the compression done before the start event.
    val url = compressed.file.uploadToFirebaseStorage()
    val elapsed = Timing.elapsedSince(startedAt)
    Analytics3.end(
        name = "anyscan_recognition_upload_end",
        params = mapOf(
            "size" to compressed.file.length(),
            "w_h" to "${width}_$height",
            "duration" to DurationFormat.toMillis(3, elapsed)
        )
    )
    url
}

/**
 * Bridges the storage task callbacks to a coroutine; cancelling the coroutine cancels the upload
 * task, and a failure resumes with the task's exception.
 */
private suspend fun File.uploadToFirebaseStorage(): String = suspendCancellableCoroutine { continuation ->
    val task = StorageRefs.ref(this)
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
    val prepareStartedAt = Clock.now()
    val format = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US)
    // Names use UTC with a US locale so the timestamp digits and offset do not depend on device
    // settings.
    format.timeZone = TimeZone.getTimeZone("UTC")
    val timestamp = format.format(Date())
    val target = File(App.context().cacheDir, "${FileNaming.prefix()}_$timestamp.jpg")
    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
    // When decoding fails nothing is written, yet the upload below still runs against the target
    // path.
    val bytes = if (BitmapChecks.isMissing(bitmap)) {
        null
    } else {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos)
        baos.toByteArray()
    }
    if (bytes != null) {
        FileUtils.writeStream(target, ByteArrayInputStream(bytes))
    }
    Timing.elapsedSince(prepareStartedAt)
    Analytics3.start(name = "anyscan_recognition_upload_start")
    val startedAt = Clock.now()
    val ref = StorageRefs.ref(target)
    // The put is started but not awaited, so the returned string is the reference, not a finished
    // upload, and the measured elapsed time excludes the transfer.
    ref.putFile(Uri.fromFile(target))
    val url = ref.toString()
    val elapsed = Timing.elapsedSince(startedAt)
    Analytics3.end(
        name = "anyscan_recognition_upload_end",
        params = mapOf(
            "size" to target.length(),
            "w_h" to "512_512",
            "duration" to DurationFormat.toMillis(3, elapsed)
        )
    )
    url
}
