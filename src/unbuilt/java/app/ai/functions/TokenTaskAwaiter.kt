package app.ai.functions

import app.core.AppCheckProvider
import app.core.TaskScope
import app.core.TokenContinuation
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.tasks.await

/**
 * Runs the same token continuation as fetchToken, but returns the raw awaited result without
 * checking or storing it.
 */
internal val awaitToken: suspend TaskScope.() -> Any = {
  val appCheckProvider = FirebaseApp.getInstance().get(AppCheckProvider::class.java)
  appCheckProvider.backgroundTask.continueWithTask(
    appCheckProvider.executor,
    TokenContinuation(appCheckProvider)
  ).await()
}
