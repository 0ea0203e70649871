/*
 * Sets the given MutableState flag to true, whatever its current value.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.compose.runtime.MutableState

private fun markVisible(visible: MutableState<Boolean>) {
    visible.value = true
}
