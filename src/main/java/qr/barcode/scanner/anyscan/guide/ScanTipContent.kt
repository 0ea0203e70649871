package qr.barcode.scanner.anyscan.guide

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

/**
 * Plays the tip's reveal forward or backward; each branch's callbacks run only after animateTo
 * returns, so a cancelled animation skips them.
 */
suspend fun runRevealAnimation(
    dismiss: Boolean,
    revealProgress: Animatable<Float, *>,
    onAction: () -> Unit,
    onRevealComplete: () -> Unit,
    isAnimationPlaying: MutableState<Boolean>
) {
    if (dismiss) {
        revealProgress.animateTo(0f, tween(600))
        onAction()
    } else {
        revealProgress.animateTo(1f, tween(1000))
        isAnimationPlaying.value = true
        onRevealComplete()
    }
}
