/*
 * Holds mutable state shared across refresh rounds. The mutex serialises the rounds, and the two
 * Volatile fields make a write from one thread visible to readers on other threads without holding
 * the mutex.
 */
package app.core

import kotlinx.coroutines.sync.Mutex

/**
 * State shared by the token-refresh rounds: the provider call, the callback told of each attempt,
 * the mutex that lets one round run at a time, the round counter and the failure kept from the
 * last failed round.
 */
class TokenRefreshGuard(
    @JvmField val provider: suspend () -> Unit,
    @JvmField val errorHandler: (AppCheckFailure?, Int, Long) -> Unit,
) {
    @JvmField
    val mutex: Mutex = Mutex()

    @Volatile
    @JvmField
    var lastTimestamp: Long = 0L

    @Volatile
    @JvmField
    var pendingError: AppCheckFailure? = null
}
