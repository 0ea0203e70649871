/*
 * Runs fetch inside a scope obtained from ji3.a and passes pu0 results to zi3.a. Every failure is
 * turned into one of a few exception types before the scope is closed.
 */
package app.core

import dramerex.cw0
import dramerex.du0
import dramerex.dv0
import dramerex.iu0
import dramerex.ji3
import dramerex.lw0
import dramerex.pu0
import dramerex.u73
import dramerex.wv0
import dramerex.zi3
import android.content.pm.PackageManager
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException

interface TimedTask2 {
    val config: cw0

    @Throws(iu0::class, PackageManager.NameNotFoundException::class)
    suspend fun fetch(): SignalResult

    suspend fun execute(): SignalResult {
        val childScope = ji3.a(wv0.CUI_NAME_SIGNAL, emptyList(), true)
        // The scope is closed with the exception that finally leaves this function, if any
        var cause: Throwable? = null
        try {
            try {
                ji3.a().e().t = u73(config, 6)
                val response = fetch()
                if (response is pu0) zi3.a(response, false)
                return response
            } catch (th: Throwable) {
                childScope.b(th)
                // AbortException leaves unwrapped. Cancellations skip childScope.a, and every
                // other failure is passed to it.
                when (th) {
                    is AbortException -> throw th
                    is TimeoutCancellationException, is CancellationException -> { }
                    else -> childScope.a(th)
                }
                // Timeout is tested before CancellationException because
                // TimeoutCancellationException is a subclass of it. For example, a timeout leaves
                // as lw0, a plain cancellation as du0 and an IOException as iu0.
                when (th) {
                    is TimeoutCancellationException -> throw lw0(th)
                    is CancellationException -> throw du0(th)
                    is dv0 -> throw th
                    else -> throw iu0(th)
                }
            }
        } catch (th: Throwable) {
            // The cause is recorded so the finally block closes the scope with it; after a normal
            // return it stays null.
            cause = th
            throw th
        } finally {
            TextViewCompatHelper.closeQuietly(childScope, cause)
        }
    }
}
