package qr.barcode.scanner.anyscan

import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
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

    /**
     * Runs [operationBlock]; if it is cancelled, runs [restoreLocalResultBlock]
     * under [NonCancellable] before rethrowing.
     */
    suspend fun <T> restoreOnCancellation(
        restoreLocalResultBlock: suspend () -> Unit,
        operationBlock: suspend () -> T,
    ): T {
        // Only CancellationException is caught; any other failure propagates without running the
        // restore block.
        return try {
            operationBlock()
        } catch (throwable: CancellationException) {
            // NonCancellable lets the restore suspend even though this coroutine is already
            // cancelled; the original exception is rethrown afterwards.
            withContext(NonCancellable) {
                restoreLocalResultBlock()
            }
            throw throwable
        }
    }

    /**
     * Commits [commitLocalResultBlock] under [NonCancellable] if the caller is still active.
     */
    suspend fun commitLocalResult(commitLocalResultBlock: suspend () -> Unit) {
        // Throws if the caller was cancelled before committing, so nothing is written after
        // cancellation.
        coroutineContext.ensureActive()
        // Once started, the commit runs to completion even if cancellation arrives midway.
        withContext(NonCancellable) {
            commitLocalResultBlock()
        }
    }
}
