/*
 * Declares continuation-taking requests that send JSON, as a Gson JsonObject or a raw string, to a
 * path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import com.google.gson.JsonObject
import kotlin.coroutines.jvm.internal.ContinuationImpl

interface RemoteApi {
    fun requestJson(json: JsonObject, path: String, continuation: Resumable): Any?

    fun request(json: String, path: String, continuation: ContinuationImpl): Any?
}
