/*
 * Runs a suspending block with the action supplied by getAction.
 */
package app.core

import dramerex.tx0

internal interface SuspendableInvocation : ResourceFetcher {
  suspend fun runSuspending(block: suspend (tx0) -> Unit) = block(getAction())
  fun getAction(): tx0
}
