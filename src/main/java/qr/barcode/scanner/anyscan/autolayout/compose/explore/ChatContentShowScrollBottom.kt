/*
 * Sets showScrollBottom to true each time snapshotFlow emits a new list layout, such as after a
 * scroll.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

private class ChatContentShowScrollBottom(
    private val listState: LazyListState,
    private val showScrollBottom: MutableState<Boolean>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // collect does not return while the flow is active, so this keeps running until its
        // coroutine is cancelled.
        snapshotFlow { listState.layoutInfo }.collect {
            showScrollBottom.value = true
        }
    }
}
