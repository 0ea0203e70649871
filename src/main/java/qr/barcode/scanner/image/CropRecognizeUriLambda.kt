/*
 * Loads an image from a URI with its rotation applied, then queues it for recognition. The outcome
 * is left to CropRecognizeCallback and CropFailureListener, which both get the decoded bitmap and
 * the URI.
 */
package qr.barcode.scanner.image

import android.net.Uri
import android.util.Log
import app.core.UriResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qr.barcode.scanner.extension.readWithRotation

class CropRecognizeUriLambda(
    private val manager: ImageProcessManager,
    private val uri: Uri
) {
    fun launchIn(scope: CoroutineScope): Job = scope.launch { run() }

    suspend fun run() {
        try {
            // Decoding and rotating run on the IO dispatcher.
            val resolved = withContext(Dispatchers.IO) { uri.readWithRotation() }
            val recognizeTask = manager.requestQueue.recognizeBitmap(resolved)
            recognizeTask
                .addOnSuccessListener(CropRecognizeCallback(manager, resolved, uri))
                .addOnFailureListener(CropFailureListener(manager, resolved, uri))
        } catch (e: Exception) {
            // Only loading and queueing are covered here, and on failure the raw URI is passed on
            // as a UriResult instead of a bitmap.
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.e("ImageProcessManager", "Failed to process uri", e)
            manager.cropContract.invoke()
            manager.resultHandler(UriResult(uri))
        }
    }
}
