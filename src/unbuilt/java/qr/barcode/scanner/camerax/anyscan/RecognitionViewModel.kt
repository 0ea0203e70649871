package qr.barcode.scanner.camerax.anyscan

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AiResponse
import app.core.Analytics3
import app.core.AppServices
import app.core.BitmapUtils
import app.core.CategoryMapper
import app.core.CoroutineLauncher
import app.core.DemoImage
import app.core.ElapsedTime
import app.core.MapUtil
import app.core.RecognitionQuestions
import app.core.RecognitionResult
import app.core.RecognitionUiEvent
import app.core.RecognitionUiState
import app.core.ReportLogger
import app.core.ScanTypes
import app.core.ScannerPrefs
import app.core.SystemClockUtil
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.serialization.json.Json
import qr.barcode.scanner.anyscan.AnyscanApi
import qr.barcode.scanner.anyscan.AnyscanViewModel
import qr.barcode.scanner.camerax.feature.FeatureCategory
import qr.barcode.scanner.data.category.CategoryData
import qr.barcode.scanner.extension.compressToPayload
import qr.barcode.scanner.extension.createImageFile
import qr.barcode.scanner.extension.encodeToBase64
import qr.barcode.scanner.extension.saveImageToFile
import qr.barcode.scanner.network.AiOperationException
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

class RecognitionViewModel() : ViewModel() {

    val aiClient: AnyscanViewModel = AnyscanViewModel()
    /**
     * Buffered channel: events sent before the screen collects are queued instead of dropped, and
     * each event goes to a single collector.
     */
    val channel: Channel<RecognitionUiEvent> = Channel(Channel.BUFFERED)
    val results: Flow<RecognitionUiEvent> = channel.receiveAsFlow()
    val state: MutableStateFlow<RecognitionUiState> = MutableStateFlow(RecognitionUiState.Initial)
    val uiState: StateFlow<RecognitionUiState> = state
    /**
     * Passed into every API call and kept for the life of this view model; insertion order is
     * kept.
     */
    val responseCache: MutableMap<String, Any> = LinkedHashMap()

    suspend fun processRecognition(imagePath: String, bitmap: Bitmap, attemptId: String): RecognitionResult {
        Analytics3.logEvent("anyscan_recognition_request", MapUtil.toMap("attempt_id" to attemptId))
        // Runs in the view model scope alongside the request, so it is not cancelled when this
        // call fails.
        CoroutineLauncher.launch(viewModelScope, RecognitionTask(this))
        if (BitmapUtils.byteSize(bitmap) > 0) {
            ReportLogger.get("").setValue("recognition_image_w_h", bitmap.width.toString() + "," + bitmap.height)
        }
        // Higher quality when the current category belongs to one of the feature categories
        val compression = if (FeatureCategory.entries.any { CategoryMapper.categoryIdOf(it) == CategoryData.current.id }) 95 else 85

        // This marker path selects base64 encoding of the bitmap instead of the payload
        // compression.
        val str2 = if (imagePath == "image_base64_content") {
            encodeToBase64(bitmap, compression)
        } else {
            compressToPayload(bitmap, compression)
        }

        val categoryId = CategoryData.current.id
        val startTime = SystemClockUtil.now()

        // An empty path also uses the base64 endpoint, although its body was built by the payload
        // compressor.
        val requestResult: AiResponse = if (imagePath.isEmpty() || imagePath == "image_base64_content") {
            AnyscanApi.recognizeBase64(str2, responseCache)
        } else {
            AnyscanApi.recognizePayload(str2, responseCache)
        }
        ElapsedTime.since(startTime)

        val rawResult = requestResult.content
        val requestId = requestResult.requestId
        // Blank text or an empty JSON object or array counts as no result and is raised with the
        // request id.
        if (rawResult.isBlank() || rawResult == "{}" || rawResult == "[]") {
            throw AiOperationException("empty_response", requestId)
        }

        // The request id and the category read before the call are attached, so a category change
        // during the request does not affect the result.
        val startDestination = RecognitionResult.fromJson(requestResult.content).copy(requestId = requestId, categoryId = categoryId)
        val recognizeObject = startDestination.recognizeObject
        // The backend reports failure inside a normal response through the category text "error".
        if (recognizeObject.category.trim().equals("error", ignoreCase = true)) {
            throw AiOperationException("backend_error", requestId)
        }

        val currentTimeMillis = recognizeObject.timestamp
        // Saving runs in the background; the result is returned without waiting for it.
        CoroutineLauncher.launch(viewModelScope, SaveRecognitionTask(startDestination, currentTimeMillis, bitmap))
        ScannerPrefs.putIntPref(AppServices.context, "scanned_times", ScannerPrefs.getScannedTimes() + 1, false)
        ScannerPrefs.putIntPref(AppServices.context, "any_scanned_times", ScannerPrefs.getAnyScannedTimes() + 1, false)

        // Fires once: the stored flag stops a second event after the scan count reaches the
        // threshold.
        if (ScannerPrefs.getAnyScannedTimes() >= ScanTypes.loyalUserThreshold.value.toLong() && !AppServices.context.getSharedPreferences("pref_scanner", 0).getBoolean("is_loyal_user", false)) {
            ScannerPrefs.putBooleanPref(AppServices.context, "is_loyal_user", true)
            Analytics3.logEvent("action_loyal_user")
        }

        return startDestination
    }

    suspend fun runDemo(demoImage: DemoImage): RecognitionResult {
        val longValue = System.currentTimeMillis()
        val createImageFile = createImageFile(longValue)
        saveImageToFile(demoImage.bitmap, createImageFile)
        val locale = AppServices.context.resources.configuration.locales.get(0)
        // Only the language part of the tag is used, for example "pt-BR" becomes "pt".
        val lowerCase = locale.toLanguageTag().substringBefore('-').lowercase(Locale.ROOT)
        var str = "demo/" + lowerCase + "/sunflower.json"
        // Opening and closing probes whether the asset exists; any failure falls back to English.
        try {
            AppServices.context.assets.open(str).close()
        } catch (e: Exception) {
            str = "demo/en/sunflower.json"
        }
        var str2 = "demo/" + lowerCase + "/sunflower_questions.json"
        try {
            AppServices.context.assets.open(str2).close()
        } catch (e2: Exception) {
            str2 = "demo/en/sunflower_questions.json"
        }
        val content = BufferedReader(InputStreamReader(AppServices.context.assets.open(str), Charsets.UTF_8), 8192).use { it.readText() }
        val questionContent = BufferedReader(InputStreamReader(AppServices.context.assets.open(str2), Charsets.UTF_8), 8192).use { it.readText() }
        val fromString = RecognitionResult.fromJson(content)
        // The asset's timestamp is replaced so the saved scan, the questions and the image file
        // all share one key.
        val recognitionResult = fromString.copy(recognizeObject = fromString.recognizeObject.copy(timestamp = longValue))
        AppServices.getScanResultRepository().saveScan(recognitionResult.toString(), longValue)
        val questions = Json.decodeFromString(RecognitionQuestions.serializer(), questionContent)
        AppServices.getScanResultRepository().database.questionsDao().insertQuestions(questions, longValue)
        Analytics3.logEvent("anyscan_demo_scan")
        return recognitionResult
    }

}
