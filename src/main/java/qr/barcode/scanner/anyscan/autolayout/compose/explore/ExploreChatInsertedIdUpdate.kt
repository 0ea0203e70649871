/*
 * Deletes the placeholder row whose id was recorded; with no id stored yet, it does nothing.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import kotlin.jvm.internal.Ref
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ChatRepository

internal suspend fun updateInsertedMessage(insertedId: Ref.ObjectRef<Int?>) {
    insertedId.element?.let { id -> ChatRepository.getChatDao().deleteById(id) }
}
