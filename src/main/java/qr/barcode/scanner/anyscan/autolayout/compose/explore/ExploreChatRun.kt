/*
 * Inserts a placeholder message on the IO dispatcher, streams the explore answer into it, then
 * commits the final result.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import qr.barcode.scanner.anyscan.AiOperationResultPolicy
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject
import app.core.ChatMessage

internal suspend fun ChatViewModel.runExploreChat(
    insertedId: Ref.ObjectRef<Int?>,
    mode: ExploreChatMode,
    recognizeObject: RecognizeObject,
    needLock: Boolean,
    data: List<ChatMessage>
) {
    val id = withContext(Dispatchers.IO) { insertPlaceholderMessage(recognizeObject, needLock) }
    // The id is stored immediately so that a later cancellation can delete this row.
    insertedId.element = id

    // Stops here if the job was cancelled during the insert, before streaming begins.
    coroutineContext.ensureActive()

    val finalEvent = collectExploreStream(
        id,
        mode,
        false
    ) {
        buildExploreEvent(recognizeObject, data, mode)
    }
    // The final event goes through commitLocalResult, and needLock is carried into the stored
    // answer.
    AiOperationResultPolicy.commitLocalResult {
        applyFinalEvent(id, finalEvent, recognizeObject, needLock)
    }
}
