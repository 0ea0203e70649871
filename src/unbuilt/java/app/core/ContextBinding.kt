/*
 * Declares a ContextOwner bound to a context object, whose subclasses supply an initial value and
 * continuation-taking update, read and write operations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.jvm.internal.ContinuationImpl

abstract class ContextBinding(val context: Any) : ContextOwner {
    abstract fun update(value: Any?, continuation: ContinuationImpl): Any?

    abstract fun initialValue(): Any?

    abstract fun read(continuation: Resumable): Any?

    abstract fun write(value: Any?, continuation: Resumable): Any?
}
