package qr.barcode.scanner.anyscan.autolayout.compose.component

import androidx.compose.runtime.MutableState

// An item can only be expanded when it has an answer to show.
internal fun updateExpandedState(
    expand: Boolean,
    answer: String,
    isExpanded: MutableState<Boolean>,
) {
    // An empty answer forces collapse even when expand is true.
    isExpanded.value = expand && answer.isNotEmpty()
}
