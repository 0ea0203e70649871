/*
 * Chooses how an animatable moves to a new alpha. A press, drag, hover or focus target animates in
 * over 120 ms linearly. When there is no target, leaving such a state uses an eased tween.
 * Anything else jumps straight to the value.
 */
package app.core

import androidx.compose.animation.core.Animatable

object FadeTransitionSpecs {
    private val standardEasing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f)
    val fadeInSpec: TweenSpec<Dp> = TweenSpec(durationMillis = 120, easing = LinearEasing)
    val fadeOutSpec: TweenSpec<Dp> = TweenSpec(durationMillis = 150, easing = standardEasing)
    val quickSpec: TweenSpec<Dp> = TweenSpec(durationMillis = 120, easing = standardEasing)

    suspend fun animateAlpha(
        animatable: Animatable<Dp, *>,
        targetAlpha: Float,
        initialState: Marker9?,
        targetState: Marker9?
    ) {
        // A known target state decides alone; the initial state is only looked at when there is no target state
        val spec = when {
            // Example: a HoverMarker target gives fadeInSpec, while a target of any other type
            // gives null and never consults the initial state.
            targetState != null -> when (targetState) {
                is PressMarker, is DragMarker, is HoverMarker, is FocusMarker -> fadeInSpec
                else -> null
            }
            initialState != null -> when (initialState) {
                is PressMarker, is DragMarker -> fadeOutSpec
                is HoverMarker -> quickSpec
                is FocusMarker -> fadeOutSpec
                else -> null
            }
            else -> null
        }
        if (spec != null) {
            animatable.animateTo(Dp(targetAlpha), spec)
        } else {
            // With no spec, the value is set at once, without animation.
            animatable.snapTo(Dp(targetAlpha))
        }
    }
}
