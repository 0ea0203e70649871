/*
 * When the keyboard is visible, waits 100 ms, then posts event -3 to the view model's events.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.compose.runtime.State
import kotlinx.coroutines.delay

suspend fun hideKeyboardLater(viewModel: ChatViewModel, isKeyboardVisible: State<Boolean>) {
    if (isKeyboardVisible.value) {
        delay(100)
        viewModel.events.trySend(-3)
    }
}
