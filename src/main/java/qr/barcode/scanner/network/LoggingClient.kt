/*
 * Sends JSON POST requests to a backend with OkHttp and either reads the whole answer at once or
 * streams it as text chunks. Both calls build the URL the same way: trailing slashes are trimmed
 * from baseUrl, then "/" and the call name are appended. Both share one OkHttpClient with a
 * 15-second connect timeout and a 60-second read timeout. postApi blocks the calling thread, while
 * postStream does its blocking work inside a flow moved to the IO dispatcher. The file also holds
 * a build switch and a UTF-8 URL-encoding helper.
 */
package qr.barcode.scanner.network

import android.util.Log
import app.core.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/** The release build talks to the default server; a testing build would use the alternate one. */
internal const val PROGRAM_TESTING = false

/** URL-encodes the text as UTF-8 (for a path segment). */
internal fun String.encodeUrlEncode(): String = URLEncoder.encode(this, "UTF-8")

/**
 * HTTP client of the backend at [baseUrl]: each call posts its parameters as a JSON object to
 * "baseUrl/name" and answers the status and body. Calls block, so callers run them on the IO
 * dispatcher; each one is logged with its status and duration.
 */
internal class LoggingClient(private val baseUrl: String) {

    // One client per instance, so every call made through this object shares the same timeouts and
    // connection pool.
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    fun postApi(name: String, params: Map<String, Any?>): ApiResponse {
        val body = JSONObject(params).toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        // trimEnd removes every trailing slash, so a baseUrl of "api//" with the name "like" gives
        // "api/like" with exactly one separator.
        val request = Request.Builder().url(baseUrl.trimEnd('/') + "/" + name).post(body).build()
        val startedAt = System.currentTimeMillis()
        Log.d(TAG, "--> POST $name")
        try {
            // use closes the response even when reading the body throws. The status is returned as
            // is, so a 4xx or 5xx answer comes back as an ApiResponse rather than as an exception.
            client.newCall(request).execute().use { response ->
                val text = response.body.string()
                Log.d(TAG, "<-- ${response.code} $name (${System.currentTimeMillis() - startedAt} ms, ${text.length} chars)")
                return ApiResponse(response.code, text)
            }
        } catch (e: Exception) {
            Log.w(TAG, "<-- failed $name: ${e.message}")
            // The failure is logged and rethrown, so callers still receive the same exception.
            throw e
        }
    }

    /**
     * Posts like [postApi] and emits the answer's text in the parts it arrives in (a streamed
     * answer); a status outside 2xx fails before any part.
     */
    fun postStream(name: String, params: Map<String, Any?>): Flow<String> = flow {
        val body = JSONObject(params).toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder().url(baseUrl.trimEnd('/') + "/" + name).post(body).build()
        Log.d(TAG, "--> POST $name (stream)")
        // use closes the response after the last chunk. It also closes it when the collector stops
        // early, because cancellation throws out of emit.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} from $name")
            val reader = response.body.charStream()
            val part = CharArray(512)
            while (true) {
                // read returns up to 512 characters per call and -1 at the end of the stream, so
                // chunk boundaries follow the network rather than lines or JSON tokens; for
                // example, a 1200-character answer may arrive as 512, 512 and 176.
                val n = reader.read(part)
                if (n < 0) break
                emit(String(part, 0, n))
            }
        }
    }.flowOn(Dispatchers.IO)

    private companion object {
        const val TAG = "LoggingClient"
    }
}
