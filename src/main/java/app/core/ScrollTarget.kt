/*
 * Declares a scroll target with raw delta dispatch, a prioritized suspend scroll block, and
 * direction flags that default to true.
 */
package app.core

import androidx.compose.foundation.MutatePriority

interface ScrollTarget {
    fun dispatchRawDelta(delta: Float): Float

    suspend fun scroll(scrollPriority: MutatePriority, block: BiInvokable): Any?

    val canScrollForward: Boolean
        get() = true

    val canScrollBackward: Boolean
        get() = true

    val isScrollInProgress: Boolean
}
