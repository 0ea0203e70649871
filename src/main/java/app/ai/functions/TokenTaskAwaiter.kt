/*
 * Awaits an App Check token without forcing a refresh and returns it unchecked as Any.
 */
package app.ai.functions

import com.google.firebase.appcheck.FirebaseAppCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

internal val awaitToken: suspend CoroutineScope.() -> Any = {
  FirebaseAppCheck.getInstance().getAppCheckToken(false).await()
}
