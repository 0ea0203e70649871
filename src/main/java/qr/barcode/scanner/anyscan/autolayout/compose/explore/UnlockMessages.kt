/*
 * For a premium user, replaces each locked message with a copy, saves the copies on the IO
 * dispatcher and then sets hasUnlocked so later calls do nothing.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import app.core.ChatMessage
import app.core.Billing
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun unlockMessages(hasUnlocked: MutableState<Boolean>, messages: State<List<ChatMessage>>) {
    if (!hasUnlocked.value && Billing.isPremium()) {
        // When nothing is locked the flag stays false, so the check runs again on the next call.
        if (messages.value.all { !it.isLocked }) return
        val toUpdate = messages.value.filter { it.isLocked }.map { ChatMessage.copy(it, 0L, 4) }
        withContext(Dispatchers.IO) {
            saveUpdatedMessages(toUpdate)
        }
        // If saving throws, this line is never reached and the flag stays false.
        hasUnlocked.value = true
    }
}
