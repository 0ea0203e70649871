package qr.barcode.scanner.anyscan.welcome.widget

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

/**
 * Card 1 shows at once and card 2 follows 500 ms later; cancelling the caller during the delay
 * leaves card 2 hidden.
 */
suspend fun animateWelcomeCards(
    card1Visible: MutableState<Boolean>,
    card2Visible: MutableState<Boolean>,
) {
    // Card 1 xuất hiện
    card1Visible.value = true
    // Delay 500ms rồi Card 2 xuất hiện
    delay(500L)
    card2Visible.value = true
}
