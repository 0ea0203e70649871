/*
 * Flips the given flag: true becomes false, false becomes true.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import androidx.compose.runtime.MutableState

fun toggleUserInteraction(hasUserInteracted: MutableState<Boolean>) {
    hasUserInteracted.value = !hasUserInteracted.value
}
