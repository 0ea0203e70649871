/*
 * Suspends 3000 ms, then clears the flag; cancellation during the delay leaves it set.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.compose.runtime.MutableState

suspend fun hideScrollBottomAfterDelay(showScrollBottom: MutableState<Boolean>) {
    kotlinx.coroutines.delay(3000)
    showScrollBottom.value=false
}
