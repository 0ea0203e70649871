/*
 * Sets the animated flag once the item is visible and never clears it.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.plant

import androidx.compose.runtime.MutableState

internal fun animateCondition(
    isVisible: Boolean,
    animated: MutableState<Boolean>,
) {
    if (isVisible && !animated.value) animated.value = true
}
