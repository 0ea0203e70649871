/*
 * Suspends until the CallbackChannel delivers a value, subscribing a TaggedHolder2 that holds the
 * continuation and registering a CallbackAdapter to run on cancellation.
 */
package app.scheduling

import app.core.CallbackAdapter
import app.core.CallbackChannel
import app.core.TaggedHolder2
import kotlinx.coroutines.suspendCancellableCoroutine

class AwaitCallbackLambda(
    private val channel: CallbackChannel,
) {
    suspend operator fun invoke(): Any? =
        suspendCancellableCoroutine<Any?> { continuation ->
            channel.subscribe(TaggedHolder2(6, continuation, channel))
            continuation.invokeOnCancellation(CallbackAdapter(channel, 8))
        }
}
