/*
 * One ValueAnimator listener serves many animations. Its mode selects how target is cast and what
 * each frame writes to it, mostly a property set from animatedValue or animatedFraction followed
 * by a redraw. A target of the wrong type for its mode fails with ClassCastException on the first
 * frame.
 */
package app.core

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.camera.view.ScreenFlashView
import androidx.drawerlayout.widget.DrawerLayout
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.internal.ClippableRoundedCornerLayout
import qr.barcode.scanner.widget.BrandFocusView
import qr.barcode.scanner.widgets.BoundsView

class AnimatorUpdateHandler(
    @JvmField val target: Any?,
    @JvmField val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * This constructor always uses mode 16, so its updates take the else branch and invalidate the
     * parent view of the host's binding root.
     */
    constructor(host: AnimationHost, view: View) : this(host, 16)

    @Suppress("UNCHECKED_CAST")
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                val view = target as BoundsView
                val baseRadius = view.baseRadius
                // The radius grows from baseRadius to baseRadius times (1 + pulseAmount). With
                // base 10, pulse 0.5 and fraction 0.5 it is 12.5.
                view.currentRadius = (animator.animatedFraction * view.pulseAmount + 1.0f) * baseRadius
                view.invalidate()
            }
            1 -> {
                val view = target as BrandFocusView
                val floatValue = animator.animatedValue as Float
                // Keyframes: grow until 120, settle slightly below 1 until 460, then return to 1.
                val scale = if (floatValue < 120.0f) {
                    BrandFocusView.lerp(1.0f, 1.08f, floatValue / 120.0f)
                } else if (floatValue < 460.0f) {
                    BrandFocusView.lerp(1.08f, 0.99f, (floatValue - 120.0f) / 340.0f)
                } else {
                    BrandFocusView.lerp(0.99f, 1.0f, (floatValue - 460.0f) / 300.0f)
                }
                view.innerScale = scale
                // Each segment maps its span onto a 0 to 1 third argument, so 60 gives 0.5 in the
                // first inner segment. The inner curve's last segment ends at 460 + 300 and the
                // outer's at 440 + 320, so both finish at 760.
                view.outerScale = if (floatValue < 440.0f) {
                    BrandFocusView.lerp(1.0f, 1.02f, floatValue / 440.0f)
                } else {
                    BrandFocusView.lerp(1.02f, 1.0f, (floatValue - 440.0f) / 320.0f)
                }
                view.invalidate()
            }
            2 -> {
                val block = target as (Float) -> Unit
                block.invoke(animator.animatedValue as Float)
            }
            3 -> {
                val animation = target as IndicatorAnimation
                // The fraction comes from the animation's own animator, not the one passed in, and
                // runs through its interpolator.
                animation.state.fraction = animation.interpolator.getInterpolation(animation.animator.animatedFraction)
            }
            // The scrim keeps the base color's RGB while its alpha goes from the color's own alpha
            // at fraction 0 down to 0 at fraction 1.
            4 -> (target as DrawerLayout).setScrimColor(
                androidx.core.graphics.ColorUtils.setAlphaComponent(
                    -1728053248,
                    com.google.android.material.animation.AnimationUtils.lerp(android.graphics.Color.alpha(-1728053248), 0, animator.animatedFraction)
                )
            )
            5 -> {
                val effect: ViewEffect = target as FadeEffect
                val floatValue = animator.animatedValue as Float
                effect.view.setAlpha(floatValue)
            }
            6 -> {
                val view = target as AnimatedProgressView
                view.animatedProgress = animator.animatedValue as Float
                view.invalidate()
            }
            7 -> {
                val drawable = target as LottieDrawable
                // With async updates enabled, only a redraw is requested. Otherwise the progress
                // is pushed into p whenever p is set.
                if (drawable.asyncUpdates == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    val layer = drawable.p
                    if (layer != null) {
                        layer.setProgress(drawable.b.a())
                    }
                }
            }
            8 -> {
                val overlay = target as FadeOverlay
                val floatValue = animator.animatedValue as Float
                // Paint alpha scales to 0–255 and truncates, so 0.5 gives 127.
                overlay.paint.setAlpha((255.0f * floatValue).toInt())
                overlay.fadeFraction = floatValue
            }
            9 -> {
                val layout = target as ClippableRoundedCornerLayout
                val cornerRadii = animator.animatedValue as FloatArray
                // The layout's current edges stay as clip bounds, and only the corner radii
                // animate.
                layout.updateClipBoundsAndCornerRadii(
                    layout.left.toFloat(),
                    layout.top.toFloat(),
                    layout.right.toFloat(),
                    layout.bottom.toFloat(),
                    cornerRadii
                )
            }
            10 -> {
                val view: View = target as ScreenFlashView
                animator.animatedValue as Float
                androidx.camera.core.Logger.isDebugEnabled("ScreenFlashView")
                view.alpha = animator.animatedValue as Float
            }
            11 -> (target as DrawerArrowDrawable).progress = animator.animatedValue as Float
            12 -> (target as ProgressReceiver).update(animator.animatedValue as Float)
            13 -> {
                val helper = target as com.google.android.material.search.g
                helper.j.setAlpha(animator.animatedValue as Float)
                // The two alphas cross-fade: at 0.3, j gets alpha 0.3 and the text view 0.7.
                helper.p.getTextView().setAlpha(1.0f - animator.animatedValue as Float)
            }
            14 -> (target as ImageButton).alpha = animator.animatedValue as Float
            15 -> {
                val drawable = target as PulseDrawable
                drawable.progress = animator.animatedValue as Float
                drawable.invalidateSelf()
            }
            else -> (((target as AnimationHost).owner as ItemBinding).root.parent as View).invalidate()
        }
    }
}
