/*
 * Turns a callback-based billing client call into a suspend call: a TaggedCallback holds a
 * CompletableDeferred, and the call resumes with whatever value completes it.
 */
package app.scheduling

import app.core.BillingHolder
import app.core.BillingManager
import app.core.TaggedCallback
import kotlinx.coroutines.CompletableDeferred

class ListenerCollectLambda(
    private val manager: BillingManager,
    private val request: BillingHolder,
) {
    suspend operator fun invoke(): Any? {
        val deferred = CompletableDeferred<Any?>()
        val callback = TaggedCallback(7, false)
        callback.target = deferred
        manager.getBillingClient().execute(request, callback)
        return deferred.await()
    }
}
