package app.ai.functions

import app.core.AppCheckFailure
import app.core.AppCheckProvider
import app.core.TokenContinuation
import app.core.TokenStore
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.tasks.await
import pixie.ai.network.AppCheckTokenException

/**
 * Suspends until the token task finishes; await rethrows the task's failure. Only a valid token
 * updates TokenStore.expiryMillis.
 */
internal val fetchToken: suspend () -> Unit = {
  val appCheckProvider = FirebaseApp.getInstance().get(AppCheckProvider::class.java)
  val tokenTask = appCheckProvider.backgroundTask.continueWithTask(
    appCheckProvider.executor,
    TokenContinuation(appCheckProvider)
  )
  val sdkToken = tokenTask.await()

  val tokenValue = sdkToken.token
  val tokenExpiry = sdkToken.expiry

  // The token is accepted only when it is well-formed and not yet expired
  if (!TokenStore.tokenRegex.matches(tokenValue) || tokenExpiry <= System.currentTimeMillis()) {
    // A token equal to the current time counts as expired, so a failed check leaves the stored
    // expiry unchanged.
    throw AppCheckTokenException(
      AppCheckFailure("invalid_token", 4, "AppCheckToken", false)
    )
  }

  TokenStore.expiryMillis = tokenExpiry
}
