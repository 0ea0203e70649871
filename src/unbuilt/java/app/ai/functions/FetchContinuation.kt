/*
 * Carries the state of a suspended FunctionClient.fetch call in its payload, url, token,
 * retryable, result and flags fields. On resume it saves the delivered raw value and calls fetch
 * again with null, null, false and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ai.functions

import app.core.FunctionClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchContinuation(
    val client: FunctionClient,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var payload: Any? = null
    var url: String? = null
    var token: String? = null
    var retryable: Boolean = false
    var result: Any? = null
    var flags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR with Int.MIN_VALUE raises only the sign bit and keeps the lower flag bits.
        flags = flags or Int.MIN_VALUE
        // Re-enters the suspending fetch with this continuation.
        @Suppress("UNCHECKED_CAST")
        val fetch = client::fetch as (Any?, Any?, Boolean, Continuation<Any?>) -> Any?
        return fetch(null, null, false, this)
    }
}
