/*
 * An exception that keeps its AppCheckFailure and puts the failure's code in the message text.
 */
package pixie.ai.network

import app.core.AppCheckFailure

/**
 * An App Check token could not be had or was not valid; carries the classified failure.
 */
class AppCheckTokenException(val failure: AppCheckFailure) : Exception("App Check token failed: ${failure.code}") {
    fun toFailure(): AppCheckFailure = failure
}
