/*
 * Emits suggested questions for a scan time, reusing stored results when present and otherwise
 * loading, storing and emitting new ones.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import java.util.concurrent.CancellationException

import app.core.Emitter

internal suspend fun ChatViewModel.emitSuggestedQuestions(time: Long,content: String,emitter: Emitter<Any?>,) {
    try {

        val result = repository.getScanResults(time)
        // Stored non-empty data skips the load entirely.
        if (!result?.data.isNullOrEmpty()) {
            emitter.emit(result)
            return
        }
        val pairResult = loadSuggestedQuestions(this, content)

        // A null result leaves nothing stored and nothing emitted.
        if (pairResult != null) {
            repository.database.scanResultDao().insertScanResult(pairResult.second, time)
            emitter.emit(pairResult.second)
        }
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working; every other error is swallowed.
        throw e
    } catch (throwable: Throwable) {
        // Other failures are ignored.
    }
}
