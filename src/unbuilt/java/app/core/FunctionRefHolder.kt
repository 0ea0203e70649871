package app.core

import kotlin.jvm.internal.FunctionReferenceImpl

internal class FunctionRefHolder(function: SuspendFunction2<*, *, *>) : Holder {
    /**
     * The function must be a FunctionReferenceImpl instance or construction throws.
     */
    val reference: FunctionReferenceImpl = function as FunctionReferenceImpl
}
