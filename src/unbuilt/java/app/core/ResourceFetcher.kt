/*
 * Declares four fetch overloads: one suspend call taking a key and an input, and three taking a
 * key or Uri plus a callback.
 */
package app.core

import dramerex.tx0
import dramerex.yx0
import dramerex.zw0
import dramerex.zx0
import android.net.Uri
import kotlinx.coroutines.b_2

interface ResourceFetcher {
    suspend fun fetch(key: String, input: FetchInput): Any?

    fun fetch(key: String, scope: b_2, callback: zw0): Any?

    fun fetch(request: tx0, uri: Uri, callback: yx0): Any?

    fun fetch(request: tx0, key: String, callback: zx0): Any?
}
