/*
 * Code deep inside a coroutine reads the current request id through
 * coroutineContext[AiRequestContext], because the companion object is the lookup key; child
 * coroutines inherit it with the rest of the context.
 */
package app.core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Carries the diagnostics request id of an AI call through the coroutines that serve it. */
class AiRequestContext(val requestId: String) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<AiRequestContext>
}
