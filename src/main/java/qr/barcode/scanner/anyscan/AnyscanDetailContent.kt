package qr.barcode.scanner.anyscan

import androidx.compose.runtime.Composable

/**
 * Compose content laid over the bottom of the AI detail page (AnyscanDetailActivity's compose_view).
 * The recovered source holds only its call (reward state, demo flag, pinned toolbar) and no trace
 * of what it draws, so it draws nothing here.
 */
@Composable
fun AnyscanDetailContent(
    rewardState: Int,
    isDemo: Boolean,
    noCollapseBar: Boolean,
) {
}
