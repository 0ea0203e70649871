/*
 * Links one Interceptor to the next CallChain, so intercept hands the request, continuation and
 * remaining chain to that interceptor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import kotlin.coroutines.jvm.internal.ContinuationImpl

class InterceptedCall(
    @JvmField val interceptor: Interceptor,
    @JvmField val next: CallChain,
) : CallChain {
    override fun intercept(request: Request, continuation: ContinuationImpl): Any? {
        return interceptor.invoke(next, request, continuation)
    }
}
