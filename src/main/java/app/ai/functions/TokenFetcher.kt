package app.ai.functions

import app.core.AppCheckFailure
import app.core.TokenStore
import com.google.firebase.appcheck.FirebaseAppCheck
import kotlinx.coroutines.tasks.await
import pixie.ai.network.AppCheckTokenException

/**
 * Suspends until the token task finishes; await rethrows the task's failure. Only a valid token
 * updates TokenStore.tokenExpiry.
 */
internal val fetchToken: suspend () -> Unit = {
  val tokenTask = FirebaseAppCheck.getInstance().getAppCheckToken(false)
  val sdkToken = tokenTask.await()

  val tokenValue = sdkToken.token
  val tokenExpiry = sdkToken.expireTimeMillis

  // The token is accepted only when it is well-formed and not yet expired
  if (!TokenStore.identifierPattern.matches(tokenValue) || tokenExpiry <= System.currentTimeMillis()) {
    // A token equal to the current time counts as expired, so a failed check leaves the stored
    // expiry unchanged.
    throw AppCheckTokenException(
      AppCheckFailure("invalid_token", 4, "AppCheckToken", false)
    )
  }

  TokenStore.tokenExpiry = tokenExpiry
}
