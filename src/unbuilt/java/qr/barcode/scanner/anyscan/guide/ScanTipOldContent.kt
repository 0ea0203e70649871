package qr.barcode.scanner.anyscan.guide

import androidx.compose.animation.core.Animatable
import app.core.BundleUtils2
import app.core.Supplier

/**
 * Same reveal as the newer tip content but with a slower 1200 ms reveal and no completion
 * callback.
 */
suspend fun runOldRevealAnimation(
    shouldDismiss: Boolean,
    revealProgress: Animatable<Float, *>,
    onAction: Supplier
) {
    if (shouldDismiss) {
        revealProgress.animateTo(0f, BundleUtils2.createWithDefaults(600))
        onAction()
    } else {
        revealProgress.animateTo(1f, BundleUtils2.createWithDefaults(1200))
    }
}
