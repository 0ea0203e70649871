/*
 * Plain record of one App Check observation. The six constructor values are fixed, while failure
 * and attempt are mutable, start at null and 0, and can be filled in after the snapshot is built.
 */
package app.core

/**
 * One recorded App Check state: status ("token_available", "error", "timeout", "cancelled" or
 * "unknown"), error code ("none" when there is none), how long the step took, the provider name,
 * the stage or source that asked for the token, and when it was recorded (elapsedRealtime).
 */
class TokenSnapshot(
    @JvmField val status: String,
    @JvmField val errorCode: String,
    @JvmField val durationMs: Long,
    @JvmField val provider: String,
    @JvmField val stage: String,
    @JvmField val recordedAt: Long,
) {
    @JvmField
    var failure: AppCheckFailure? = null

    @JvmField
    var attempt: Int = 0
}
