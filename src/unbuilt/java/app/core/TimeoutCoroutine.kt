/*
 * Coroutine that, when run as a scheduled task, cancels itself with a
 * TimeoutCancellationException. With timeMillis 500 the message reads "Timed out waiting for 500
 * ms", and describe appends (timeMillis=500).
 */
package app.core

import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.TimeoutCancellationException

class TimeoutCoroutine<T>(val timeMillis: Long, uCont: ContinuationImpl) : CoroutineImplBase<T>(uCont, uCont.context), Runnable {
  
    override fun run() {
        kotlinx.coroutines.a_2.i(continuation)
        cancelWithCause(TimeoutCancellationException("Timed out waiting for " + this.timeMillis + " ms", this))
    }
  
    override fun describe(): String {
        return super.describe() + "(timeMillis=" + this.timeMillis + ")"
    }
}
