/*
 * Gets the FirebaseAuth instance lazily and signs in anonymously with at most one sign-in running
 * at a time. Under the lock, signInAnonymouslyIfNeeded returns the current user or shares the
 * pending sign-in task. It then awaits that task and wraps the user or error in a Result.
 */
package qr.barcode.scanner.auth

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Singleton quản lý Firebase Auth.
 */
object AuthManager {
    @JvmField
    val firebaseAuth = lazy { FirebaseAuth.getInstance() }

    val lock = Any()

    /**
     * Holds the sign-in in progress so concurrent callers reuse one task; its completion listener
     * clears it.
     */
    private var pendingAuthTask: Task<AuthResult>? = null

    private val authState = MutableStateFlow<AuthState?>(null)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    suspend fun awaitAuth(): FirebaseAuth {
        // Skips the thread switch once the instance exists; first creation runs on IO.
        if (firebaseAuth.isInitialized()) {
            return firebaseAuth.value
        }
        return withContext(Dispatchers.IO) {
            firebaseAuth.value
        }
    }

    suspend fun signInAnonymouslyIfNeeded(): Result<FirebaseUser> =
        try {
            val auth = awaitAuth()
            val task =
                synchronized(lock) {
                    val currentUser = auth.currentUser
                    if (currentUser != null) {
                        return Result.success(currentUser)
                    }
                    // A completed task is ignored even before its listener clears it, so a new
                    // sign-in starts.
                    val existingTask = pendingAuthTask?.takeIf { !it.isComplete }
                    existingTask ?: auth.signInAnonymously().also {
                        pendingAuthTask = it
                        it.addOnCompleteListener { pendingAuthTask = null }
                    }
                }
            // Awaited outside the lock so other callers aren't blocked while waiting.
            val taskResult = task.await()
            val user =
                taskResult.user
                    ?: throw IllegalStateException("Anonymous sign-in returned null user")
            Result.success(user)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
