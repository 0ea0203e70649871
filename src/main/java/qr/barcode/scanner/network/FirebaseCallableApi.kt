/*
 * Sends named remote calls as POST requests through one of two lazily built clients, and picks the
 * one built on SERVER_ALTERNATE_URL while PROGRAM_TESTING is true. callApi2 is the single path
 * that identify, plan and callOpAction all take. Each of those builds a parameter map, leaves out
 * blank optional values and passes it with a call name. callOpAction then parses the response body
 * as JSON and flattens its top-level object into a map.
 */
package qr.barcode.scanner.network

import all.qrcodescanner.barcode.qrcode.scanner.BuildConfig
import app.core.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal object FirebaseCallableApi {

    /**
     * Each client is built only on first use, so the one for the unused server is never created.
     */
    private val lazyDefault by lazy { LoggingClient(BuildConfig.SERVER_BASE_URL) }
    private val lazyAlternate by lazy { LoggingClient(BuildConfig.SERVER_ALTERNATE_URL) }

    /**
     * Runs on the IO dispatcher, so callers may suspend from the main thread.
     */
    suspend fun callApi2(name: String, params: Map<String, Any?>): ApiResponse =
        withContext(Dispatchers.IO) {
            val enc = name.encodeUrlEncode()
            if (PROGRAM_TESTING) lazyAlternate.postApi(enc, params) else lazyDefault.postApi(enc, params)
        }

    /** The streamed form of [callApi2]: the answer's text in the parts it arrives in. */
    fun callApiStream(name: String, params: Map<String, Any?>): Flow<String> {
        val enc = name.encodeUrlEncode()
        return if (PROGRAM_TESTING) lazyAlternate.postStream(enc, params) else lazyDefault.postStream(enc, params)
    }

    suspend fun identify(
        imageBase64: String? = null,
        imageUrl: String? = null,
        content: Map<String, Any?>,
        templateId: String?,
    ): ApiResponse {
        val params = mutableMapOf<String, Any?>("content" to content)
        // Null or blank image values are omitted rather than sent empty, yet mimeType is always
        // sent as image/jpeg, even when neither image is given.
        if (!imageBase64.isNullOrBlank()) params["image_base64_content"] = imageBase64
        if (!imageUrl.isNullOrBlank()) params["image_url"] = imageUrl
        if (!templateId.isNullOrBlank()) params["templateId"] = templateId
        params["mimeType"] = "image/jpeg"
        return callApi2("identify", params)
    }

    suspend fun plan(
        promptId: String? = null,
        sId: String? = null,
        content: Map<String, Any?>,
        templateId: String?,
    ): ApiResponse {
        val params = mutableMapOf<String, Any?>("content" to content)
        // Same rule as in identify: a blank promptId or sId is treated as absent.
        promptId?.takeIf { it.isNotBlank() }?.let { params["promptId"] = it }
        sId?.takeIf { it.isNotBlank() }?.let { params["sId"] = it }
        if (!templateId.isNullOrBlank()) params["templateId"] = templateId
        return callApi2("plan", params)
    }

    suspend fun callOpAction(
        uid: String,
        packageName: String,
        scene: String,
        locale: String,
    ): Map<String, Any?> {
        val response = callApi2(
            "opAction",
            mapOf(
                "uid" to uid,
                "packageName" to packageName,
                "scene" to scene,
                "locale" to locale,
                "clientTimeMs" to System.currentTimeMillis(),
            ),
        )
        // JSONObject throws when the body is not a JSON object, and that exception reaches the
        // caller.
        val root = JSONObject(response.body)
        // Unwrap the "data" envelope when present
        val dataJson = if (root.has("data")) root.optJSONObject("data") ?: return emptyMap() else root
        return buildMap {
            // Only top-level keys are copied, and nested values stay as JSONObject or JSONArray.
            dataJson.keys().forEach { key ->
                put(key, dataJson.get(key))
            }
        }
    }

}
