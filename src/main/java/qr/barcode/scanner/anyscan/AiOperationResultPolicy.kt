package qr.barcode.scanner.anyscan

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

object AiOperationResultPolicy {
    // Runs the commit so that cancelling the caller cannot interrupt it halfway.
    suspend fun commitLocalResult(commit: suspend () -> Unit) {
        withContext(NonCancellable) {
            commit()
        }
    }

    // Runs the action; if it is cancelled, runs restore without being cancelled itself, then rethrows.
    suspend fun <T> restoreOnCancellation(
        action: suspend () -> T,
        restore: suspend () -> Unit
    ): T {
        try {
            return action()
        } catch (e: CancellationException) {
            // Without NonCancellable, restore's first suspension would throw again in the
            // already-cancelled coroutine.
            withContext(NonCancellable) {
                restore()
            }
            // Rethrowing keeps cancellation flowing to the caller; swallowing it would let a
            // cancelled coroutine carry on as if the action had finished.
            throw e
        }
    }
}
