/*
 * Sets showScrollBottom to true on each layout change snapshotFlow reports, including the initial
 * value, and suspends until its coroutine is cancelled.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

suspend fun observeScrollState(
    listState: LazyListState,
    showScrollBottom: MutableState<Boolean>
) {
    snapshotFlow { listState.layoutInfo }.collect { showScrollBottom.value = true }
}
