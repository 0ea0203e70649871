/*
 * Suspends for 3000 ms, then sets showScrollBottom to false; if the coroutine is cancelled during
 * the delay, the flag is left as it was.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private class ChatContentHideScrollAfterDelay(private val showScrollBottom: MutableState<Boolean>) : suspend () -> Unit {
    override suspend fun invoke() {
        delay(3000L)
        showScrollBottom.value = false
    }
}
