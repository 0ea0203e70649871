package qr.barcode.scanner.anyscan.autolayout.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Hides the animation once its progress has reached the end.
internal fun hideAnimationWhenComplete(
    progress: State<Float>,
    showAnimate: MutableState<Boolean>,
) {
    // Uses >= so a progress value that overshoots past 1 still hides the animation; values below 1
    // leave the flag untouched.
    if (progress.value >= 1f) {
        showAnimate.value = false
    }
}
