/*
 * Carries the state of a suspended FunctionClient.lookup call in its key, value, headers, result
 * and flags fields. On resume it saves the delivered raw value and calls lookup again with null,
 * null, false and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ai.functions

import app.core.FunctionClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CacheLookupContinuation(
    val client: FunctionClient,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var cacheKey: String? = null
    var cacheValue: String? = null
    var headers: Map<*, *>? = null
    var result: Any? = null
    var flags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Int.MIN_VALUE has only the top bit set, so this raises that bit and leaves the other
        // flag bits as they were.
        flags = flags or Int.MIN_VALUE
        // Re-enters the suspending lookup with this continuation.
        @Suppress("UNCHECKED_CAST")
        val lookup = client::lookup as (String?, String?, Boolean, Continuation<Any?>) -> Any?
        return lookup(null, null, false, this)
    }
}
