package qr.barcode.scanner.anyscan.guide

import androidx.compose.animation.core.Animatable
import app.core.BundleUtils2
import app.core.StateHolder
import app.core.Supplier

/**
 * Plays the tip's reveal forward or backward; each branch's callbacks run only after animateTo
 * returns, so a cancelled animation skips them.
 */
suspend fun runRevealAnimation(
    dismiss: Boolean,
    revealProgress: Animatable<Float, *>,
    onAction: Supplier,
    onRevealComplete: Supplier,
    isAnimationPlaying: StateHolder<Boolean>
) {
    if (dismiss) {
        revealProgress.animateTo(0f, BundleUtils2.createWithDefaults(600))
        onAction()
    } else {
        revealProgress.animateTo(1f, BundleUtils2.createWithDefaults(1000))
        isAnimationPlaying.value = true
        onRevealComplete()
    }
}
