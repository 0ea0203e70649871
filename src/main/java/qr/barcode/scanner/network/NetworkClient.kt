/*
 * Gives the app's AI features request shapes for the callable endpoints, all sent through
 * FirebaseCallableApi. Plain and streamed calls pass their name and parameters straight through.
 * Both plan calls wrap the parameters under "content" next to an "endpoint". identify forwards one
 * image either as a URL or as base64 data. The questions variant parses the answer's data and
 * turns any failure into a failed Result, and the requestId extension reads "planId" from an
 * answer's body.
 */
package qr.barcode.scanner.network

import app.core.ApiResponse
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

/**
 * Entry the app's AI features use to reach the backend. Every call goes through
 * FirebaseCallableApi (the callable endpoints "like", "plan" and "identify").
 */
object NetworkClient {

    suspend fun callApi(name: String, params: Map<String, Any?>): ApiResponse =
        FirebaseCallableApi.callApi2(name, params)

    fun callApiStream(name: String, params: Map<String, Any?>): Flow<String> =
        FirebaseCallableApi.callApiStream(name, params)

    /**
     * A "plan" request for text about a recognized object: requestData or requestMd5Data names the
     * prompt, requestUrl the endpoint the backend forwards to.
     */
    suspend fun plan(
        requestData: String? = null,
        requestMd5Data: String? = null,
        params: Map<String, Any?>,
        requestUrl: String,
    ): ApiResponse {
        // Each optional id is added only when it is non-null, so a missing id leaves its key out
        // of the body instead of sending null.
        val body = mutableMapOf<String, Any?>("content" to params, "endpoint" to requestUrl)
        if (requestData != null) body["promptId"] = requestData
        if (requestMd5Data != null) body["md5PromptId"] = requestMd5Data
        return FirebaseCallableApi.callApi2("plan", body)
    }

    /**
     * A "plan" request whose answer is a list of questions (the "questions" array of the data).
     */
    suspend fun plan(
        endpoint: String,
        params: Map<String, Any?>,
        apiKey: String?,
    ): Result<List<String>> = runCatching {
        val body = mutableMapOf<String, Any?>("content" to params, "endpoint" to endpoint)
        // The key is sent only when one is given.
        if (apiKey != null) body["apiKey"] = apiKey
        val response = FirebaseCallableApi.callApi2("plan", body)
        // getJSONArray throws when data is not a JSON object or has no "questions" array.
        // runCatching turns that into a failed Result, just as it does for a failing call.
        val questions = JSONObject(response.data).getJSONArray("questions")
        List(questions.length()) { questions.getString(it) }
    }

    /**
     * An "identify" request for one image, sent as a URL or as base64 JPEG data; endpoint picks
     * the recognition template.
     */
    suspend fun identify(
        requestUrl: String? = null,
        base64: String? = null,
        params: Map<String, Any?>,
        endpoint: String?,
    ): ApiResponse = FirebaseCallableApi.identify(
        imageBase64 = base64,
        imageUrl = requestUrl,
        content = params,
        templateId = endpoint,
    )
}

/** The id the backend gave this answer (the "planId" of its envelope); "" when it has none. */
val ApiResponse.requestId: String
    get() = runCatching { JSONObject(body).optString("planId") }.getOrDefault("")
