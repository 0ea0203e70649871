/*
 * A contract for a suspending network client. It can load by code and time or load a default, post
 * to a URL, fetch URLs or paths with optional headers and redirect control, and send typed
 * requests with an optional payload and a retry flag. It also accepts a listener and a callback.
 * Every result is untyped, so callers must cast. The defaults send no headers, follow redirects
 * and do not retry.
 */
package app.core

import java.net.MalformedURLException
import java.net.URL

interface AdLoader2 {
    suspend fun load(code: Int, timeMillis: Long): Any?

    suspend fun loadDefault(): Any?

    @Throws(MalformedURLException::class)
    suspend fun postTo(url: URL, body: dramerex.bn0): Any?

    suspend fun fetch(url: URL): Any?

    @Throws(MalformedURLException::class)
    suspend fun fetchWithHeaders(url: URL, headers: Map<*, *>? = null, followRedirects: Boolean = true): Any?

    suspend fun send(request: dramerex.y11, payload: RequestPayload?): Any?

    suspend fun sendWithOptions(
        request: dramerex.y11,
        payload: RequestPayload? = null,
        headers: Map<*, *>? = null,
        retryOnFailure: Boolean = false,
        followRedirects: Boolean = true
    ): Any?

    suspend fun fetchPath(path: String, headers: Map<*, *>?): Any?

    fun registerListener(listener: ClientListener)

    fun registerCallback(callback: dramerex.hs)
}
