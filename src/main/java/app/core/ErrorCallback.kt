/*
 * Reports each token refresh attempt to TokenStore. A null failure records token_available with
 * code none; a failure records error with its code and the failure itself. Both carry the elapsed
 * time, the source refresh and the attempt number.
 */
package app.core

/**
 * Told of each token-refresh attempt (failure or null, attempt number, elapsed ms). Kind 0 records
 * the attempt as TokenStore's current state.
 */
class ErrorCallback(@JvmField val kind: Int) : (AppCheckFailure?, Int, Long) -> Unit {
    override fun invoke(failure: AppCheckFailure?, attempt: Int, elapsedMs: Long) {
        when (kind) {
            else -> if (failure == null) {
                TokenStore.recordState("token_available", "none", elapsedMs, "refresh", null, attempt)
            } else {
                TokenStore.recordState("error", failure.code, elapsedMs, "refresh", failure, attempt)
            }
        }
    }
}
