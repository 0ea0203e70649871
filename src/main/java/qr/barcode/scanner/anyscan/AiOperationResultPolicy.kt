package qr.barcode.scanner.anyscan

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

import qr.barcode.scanner.network.AiOperationException

object AiOperationResultPolicy {

    fun filterNonBlankQuestions(
        rawResponse: String,
        questions: List<String>,
    ): List<String> {
        // Entries are trimmed, so whitespace-only questions are dropped too.
        val nonBlankQuestions = questions.map { it.trim() }.filter { it.isNotEmpty() }
        if (nonBlankQuestions.isEmpty()) {
            throw AiOperationException("empty_response", rawResponse)
        }
        return nonBlankQuestions
    }

    // Runs the commit so that cancelling the caller cannot interrupt it halfway.
    suspend fun commitLocalResult(commit: suspend () -> Unit) {
        // Throws if the caller was cancelled before committing, so nothing is written after
        // cancellation.
        coroutineContext.ensureActive()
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
