/*
 * Wraps a raw HTTP reply and derives its payload and success flag on every read, without caching
 * either.
 */
package app.core

import org.json.JSONObject

/**
 * Answer of a backend call: the HTTP status and the raw body. data is the "data" member of a JSON
 * envelope when the body has one (as text), otherwise the whole body.
 */
data class ApiResponse(
    val code: Int,
    val body: String,
) {
    val data: String
        get() = runCatching {
            // A body that is not a JSON object throws here, so runCatching returns the body; for
            // {"data":{"a":1}}, data is {"a":1}.
            val root = JSONObject(body)
            if (root.has("data")) root.get("data").toString() else body
        }.getOrDefault(body)

    /**
     * The range is inclusive, so 204 counts as successful and 300 does not.
     */
    val isSuccessful: Boolean
        get() = code in 200..299
}
