/*
 * Marks the first animal card visible by setting its Compose state to true; nothing here hides it.
 */
package qr.barcode.scanner.anyscan.welcome.widget

import androidx.compose.runtime.MutableState

fun showAnimalCard1(card1Visible: MutableState<Boolean>) {
        card1Visible.value = true
}
