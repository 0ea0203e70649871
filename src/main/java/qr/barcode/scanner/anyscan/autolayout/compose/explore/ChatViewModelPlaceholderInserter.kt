/*
 * Delegates placeholder insertion for a session to the view model's insertPlaceholder.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

internal suspend fun ChatViewModel.insertPlaceholderMessage(sessionId: Long,) {
    insertPlaceholder(sessionId)
}
