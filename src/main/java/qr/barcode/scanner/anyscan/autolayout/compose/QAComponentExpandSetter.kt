/*
 * Stores the requested expand flag in the caller's state, so Compose readers recompose.
 */
package qr.barcode.scanner.anyscan.autolayout.compose

import androidx.compose.runtime.MutableState

suspend fun setQAItemExpanded(expand: Boolean, isExpanded: MutableState<Boolean>) {
    isExpanded.value = expand
}
