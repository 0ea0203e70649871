/*
 * Turns one image into an AI recognition result for the camera screen and reports progress to the
 * UI as events. recognize sends Loading, then Preview, then either Result or Error on a buffered
 * channel, and the screen reads these through results. The work goes through processRecognition,
 * which calls the backend, checks the reply, saves it in the background and updates the scan
 * counters, or through runDemo, which builds a result from bundled assets instead. Values the
 * screen puts in responseCache are sent as request parameters on each backend call.
 */
package qr.barcode.scanner.camerax.anyscan

import android.graphics.Bitmap
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AutoLayoutPlan
import app.core.ApiResponse
import app.core.Analytics3
import app.core.BitmapInput
import app.core.BitmapUtils
import app.core.CallableFailure
import app.core.CameraZoomController
import app.core.DemoImage
import app.core.EmptyResult
import app.core.ErrorState
import app.core.GenericFailure
import app.core.IdleState
import app.core.LoadingState
import app.core.NoConnection
import app.core.PreviewState
import app.core.RecognitionData
import app.core.RecognitionQuestions
import app.core.RecognitionUiEvent
import app.core.RecognitionUiState
import app.core.ResultState
import app.core.ScanTypes
import app.core.ScannerPrefs
import app.core.UriResult
import com.blankj.utilcode.util.NetworkUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.camerax.feature.categoryId
import qr.barcode.scanner.extension.readWithRotation
import qr.barcode.scanner.network.CallableException
import qr.barcode.scanner.network.requestId
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.serialization.json.Json
import qr.barcode.scanner.anyscan.AnyscanRepository
import qr.barcode.scanner.anyscan.AnyscanViewModel
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject
import qr.barcode.scanner.camerax.feature.FeatureCategory
import qr.barcode.scanner.data.category.CategoryData
import qr.barcode.scanner.extension.externalImageFile
import qr.barcode.scanner.extension.save
import qr.barcode.scanner.extension.toBase64
import qr.barcode.scanner.extension.toUrl
import qr.barcode.scanner.network.AiOperationException
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

class RecognitionViewModel() : ViewModel() {

    val aiClient: AnyscanViewModel = AnyscanViewModel()
    /**
     * Because results uses receiveAsFlow, each event reaches only one collector, and events sent
     * before anyone collects wait in the buffer.
     */
    val channel: Channel<RecognitionUiEvent> = Channel(Channel.BUFFERED)
    val results: Flow<RecognitionUiEvent> = channel.receiveAsFlow()
    val state: MutableStateFlow<RecognitionUiState> = MutableStateFlow(RecognitionUiState.Initial)
    val uiState: StateFlow<RecognitionUiState> = state
    /**
     * Keys and values are turned into request parameters by eventParams, which uses toString on
     * each value and keeps insertion order.
     */
    val responseCache: MutableMap<String, Any> = LinkedHashMap()

    /**
     * Returns the parsed plan or throws AiOperationException when the reply is empty or marked as
     * an error; saving and counter updates happen only after both checks pass.
     */
    suspend fun processRecognition(imagePath: String, bitmap: Bitmap, attemptId: String): AutoLayoutPlan {
        Analytics3.logEvent("anyscan_recognition_request", mapOf("attempt_id" to attemptId))
        viewModelScope.launch { RecognitionTask(this@RecognitionViewModel).run() }
        if (BitmapUtils.byteCountKb(bitmap) > 0) {
            FirebaseCrashlytics.getInstance().setCustomKey("recognition_image_w_h", bitmap.width.toString() + "," + bitmap.height)
        }
        // Higher quality when the current category belongs to one of the feature categories
        val compression = if (FeatureCategory.entries.any { it.categoryId() == CategoryData.current.id }) 95 else 85

        // Only the exact marker text selects base64 encoding, and recognize always passes that
        // marker.
        val str2 = if (imagePath == "image_base64_content") {
            bitmap.toBase64(compression)
        } else {
            bitmap.toUrl(compression)
        }

        // The category is read before the network call, so the stored plan keeps the category that
        // was current when the request started.
        val categoryId = CategoryData.current.id
        val startTime = SystemClock.elapsedRealtime()

        val requestResult: ApiResponse = if (imagePath.isEmpty() || imagePath == "image_base64_content") {
            AnyscanRepository.recognizeImageWithBase64(str2, eventParams())
        } else {
            AnyscanRepository.recognizeImageWithUrl(str2, eventParams())
        }
        SystemClock.elapsedRealtime() - startTime

        val rawResult = requestResult.data
        val requestId = requestResult.requestId
        // Blank text, an empty object or an empty array all count as no result, and recognize
        // compares the exception message with this same text to report EmptyResult.
        if (rawResult.isBlank() || rawResult == "{}" || rawResult == "[]") {
            throw AiOperationException("empty_response", requestId)
        }

        val startDestination = AutoLayoutPlan.copy(AutoLayoutPlan.fromJson(requestResult.data), null, requestId, categoryId, 1)
        val recognizeObject = startDestination.recognizeObject
        // The check trims and ignores case, so a category of " Error " also fails with
        // backend_error.
        if (recognizeObject.category.trim().equals("error", ignoreCase = true)) {
            throw AiOperationException("backend_error", requestId)
        }

        val currentTimeMillis = recognizeObject.timestamp
        // Saving runs in its own coroutine and is not awaited, so the plan is returned before the
        // save finishes.
        viewModelScope.launch { SaveRecognitionTask(startDestination, currentTimeMillis, bitmap).run() }
        // Each counter is read, then written back as one higher.
        ScannerPrefs.putIntPref(ScannerApp.instance, "scanned_times", ScannerPrefs.getScannedTimes() + 1, false)
        ScannerPrefs.putIntPref(ScannerApp.instance, "any_scanned_times", ScannerPrefs.getAnyScannedTimes() + 1, false)

        // The check uses greater-or-equal, so with a threshold of 10 every scan from the tenth
        // onward qualifies while the is_loyal_user flag in pref_scanner is still false.
        if (ScannerPrefs.getAnyScannedTimes() >= ScanTypes.loyalUserThreshold.value.toLong() && !ScannerApp.instance.getSharedPreferences("pref_scanner", 0).getBoolean("is_loyal_user", false)) {
            ScannerPrefs.putBooleanPref(ScannerApp.instance, "is_loyal_user", true)
            Analytics3.logEvent("action_loyal_user")
        }

        return startDestination
    }

    suspend fun runDemo(demoImage: DemoImage): AutoLayoutPlan {
        // One millisecond value is used as the image file name key, the stored result's timestamp
        // and the questions' key, which ties the three together.
        val longValue = System.currentTimeMillis()
        val createImageFile = externalImageFile(longValue)
        demoImage.bitmap.save(createImageFile)
        val locale = ScannerApp.instance.resources.configuration.locales.get(0)
        // Only the language subtag is kept, so "pt-BR" becomes "pt".
        val lowerCase = locale.toLanguageTag().substringBefore('-').lowercase(Locale.ROOT)
        var str = "demo/" + lowerCase + "/sunflower.json"
        try {
            // Opening and closing the asset only tests that it exists; if it is missing, the
            // English demo file is used.
            ScannerApp.instance.assets.open(str).close()
        } catch (e: Exception) {
            str = "demo/en/sunflower.json"
        }
        var str2 = "demo/" + lowerCase + "/sunflower_questions.json"
        try {
            ScannerApp.instance.assets.open(str2).close()
        } catch (e2: Exception) {
            str2 = "demo/en/sunflower_questions.json"
        }
        val content = BufferedReader(InputStreamReader(ScannerApp.instance.assets.open(str), Charsets.UTF_8), 8192).use { it.readText() }
        val questionContent = BufferedReader(InputStreamReader(ScannerApp.instance.assets.open(str2), Charsets.UTF_8), 8192).use { it.readText() }
        val fromString = AutoLayoutPlan.fromJson(content)
        // The parsed demo plan gets the new timestamp, so it matches the saved image and the
        // questions inserted below.
        val recognitionResult = AutoLayoutPlan.copy(fromString, RecognizeObject.`copy$default`(fromString.recognizeObject, null, longValue, null, 767), null, null, 30)
        ScannerApp.repository().insert(recognitionResult.toString(), longValue)
        val questions = RecognitionQuestions.fromJson(questionContent)
        ScannerApp.repository().database.scanResultDao().insertQuestions(questions.questions, longValue)
        Analytics3.logEvent("anyscan_demo_scan")
        return recognitionResult
    }

    /** The request parameters: what the screen stored for the next requests (e.g. target_language). */
    private fun eventParams(): LinkedHashMap<String, String> =
        responseCache.entries.associateTo(LinkedHashMap()) { it.key to it.value.toString() }

    /**
     * Recognizes one image from the camera screen: shows it as the preview, asks the backend (or
     * plays the demo) and reports the result or the reason it failed through [results].
     */
    fun recognize(data: RecognitionData, cameraManager: CameraZoomController): Job = viewModelScope.launch {
        // Loading is sent before the bitmap is read, so the screen turns busy even when reading a
        // Uri takes time.
        channel.send(LoadingState)
        // Used to name the attempt in analytics and in EmptyResult; the demo path does not use it.
        val attemptId = System.currentTimeMillis().toString()
        try {
            val bitmap = when (data) {
                is BitmapInput -> data.bitmap
                is UriResult -> data.uri.readWithRotation()
            }
            channel.send(PreviewState(bitmap))
            // Only a BitmapInput flagged as demo takes the demo path; an image from a Uri always
            // goes to the backend.
            val result = if (data is BitmapInput && data.isDemo) {
                runDemo(DemoImage(bitmap))
            } else {
                processRecognition("image_base64_content", bitmap, attemptId)
            }
            channel.send(ResultState(result))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // Connectivity is checked first, so when offline every failure is shown as
            // NoConnection, even an empty response.
            val error = when {
                !NetworkUtils.isConnected() -> NoConnection
                e is AiOperationException && e.message == "empty_response" -> EmptyResult(attemptId)
                e is CallableException -> CallableFailure(e)
                else -> GenericFailure(e)
            }
            channel.send(ErrorState(error))
        }
    }

}
