/*
 * Asks TokenStore to refresh the token, passing 10000 and a "prefetch" label.
 */
package app.ai.functions

import app.core.TaskScope
import app.core.TokenStore

internal val prefetch: suspend TaskScope.() -> Unit = {
  val tokenStore = TokenStore
  tokenStore.refreshToken(10000L, "prefetch")
}
