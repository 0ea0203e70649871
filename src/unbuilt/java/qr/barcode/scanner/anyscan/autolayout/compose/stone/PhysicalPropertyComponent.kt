/*
 * Drives a one-time swing animation of an angle toward a target. updateVisibility sets the
 * animated flag once the item is visible, and only then does animateAngle step through shrinking
 * overshoots, each clamped to ±65. showText is set once a step lands within 5 of the target.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.stone

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.core.BundleUtils2
import core.EasingPresets
import app.core.MathUtils2
import kotlin.math.abs

private fun updateVisibility(isVisible: Boolean, animated: MutableState<Boolean>) {
    if (isVisible && !animated.value) animated.value = true
}

private suspend fun animateAngle(
    animated: MutableState<Boolean>,
    animatedAngle: Animatable<Float, AnimationVector1D>,
    targetAngle: Float,
    showText: MutableState<Boolean>
) {
    // Does nothing until the flag is set or while an earlier sweep is still running.
    if (!animated.value || animatedAngle.isRunning) return

    val animations =
        listOf(
            targetAngle + 15f to 120,
            targetAngle - 10f to 100,
            targetAngle + 6f to 90,
            targetAngle - 4f to 80,
            targetAngle + 2f to 70,
            targetAngle - 1f to 60,
            targetAngle to 70
        )

    for ((angle, duration) in animations) {
        animatedAngle.animateTo(
            targetValue = MathUtils2.clamp(angle, -65f, 65f),
            animationSpec =
                BundleUtils2.createWithDefaults(
                    durationMillis = duration,
                    easing = EasingPresets.Default
                )
        )
        // The check uses the unclamped step angle: with a target of 10, the steps are 25, 0, 16
        // and 6, and the text appears at the fourth step, where the difference is 4.
        if (abs(angle - targetAngle) < 5f) showText.value = true
    }
}
