/*
 * Runs one explore chat turn once the install gate grants AI access, deciding up front whether
 * quota locks the answer.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import kotlin.jvm.internal.Ref
import qr.barcode.scanner.anyscan.AiOperationResultPolicy
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject
import qr.barcode.scanner.playinstall.PlayInstallGate
import app.core.ChatMessage

internal suspend fun ChatViewModel.exploreChatFlow(
    data: List<ChatMessage>,
    mode: ExploreChatMode,
    recognizeObject: RecognizeObject,
    lockAfterCard: Boolean
) {
    // If access is refused it returns at once, so no placeholder is ever inserted.
    if (!PlayInstallGate.awaitAiAccess()) return
    val needLock = isQuotaExceeded(recognizeObject.timestamp, lockAfterCard)
    // Shared holder: runExploreChat fills it once the placeholder row exists, and the restore step
    // reads it.
    val insertedId = Ref.ObjectRef<Int?>()

    // The restore lambda deletes whatever placeholder was already inserted; if none was, it does
    // nothing.
    AiOperationResultPolicy.restoreOnCancellation(
        action = { runExploreChat(insertedId, mode, recognizeObject, needLock, data) },
        restore = { updateInsertedMessage(insertedId) }
    )
}
