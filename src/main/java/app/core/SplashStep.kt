/*
 * One object that is both a Runnable and a Kotlin `() -> Unit`, so the same step can be posted to
 * a handler or passed where a function is expected; `run` simply forwards to `invoke`. The three
 * untyped slots are cast inside `invoke` according to kind, so a caller must pass the types that
 * kind expects, or the cast throws ClassCastException. Kind 12 needs two LottieAnimationViews and
 * a function. Every other kind takes the second branch and needs two BooleanRefs and the
 * SplashActivity.
 */
package app.core

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.internal.Ref
import qr.barcode.scanner.activity.SplashActivity

/**
 * Steps of the first-run splash animation (moved here from the merged ActionDispatcher, kinds 12 and
 * 13). Kind 12 plays two Lottie views and runs the next step when the second one ends; kind 13 is
 * one of the two conditions of the hand-on to the welcome pages after the progress step (the same
 * step as the merged PasteButtonTask kind 6, posted 800 ms after the progress starts).
 */
class SplashStep(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : () -> Unit, Runnable {

    /** The first argument is stored as [second], the second as [first]. */
    constructor(second: Ref.BooleanRef, first: Ref.BooleanRef, third: SplashActivity) :
        this(13, first, second, third)

    override fun run() = invoke()

    override fun invoke() {
        when (kind) {
            12 -> {
                val green = first as LottieAnimationView
                val red = second as LottieAnimationView
                @Suppress("UNCHECKED_CAST")
                val onSuccess = third as () -> Any?
                // Both views become visible before playback starts. Only red's animator gets the
                // listener built from onSuccess.
                green.visibility = View.VISIBLE
                red.visibility = View.VISIBLE
                green.playAnimation()
                // Added before playAnimation, so the listener is in place for the whole run. Green
                // has no listener, so its end never triggers onSuccess.
                red.addAnimatorListener(FadeListener(1, null, onSuccess))
                red.playAnimation()
            }
            else -> {
                // Because the secondary constructor swaps its arguments, r1 is that constructor's
                // second argument and r2 its first.
                val r1 = first as Ref.BooleanRef
                val r2 = second as Ref.BooleanRef
                val splashActivity = third as SplashActivity
                // r2 is always set. Navigation on (to the welcome pages) happens only if r1 is
                // already true.
                r2.element = true
                if (r1.element) SplashActivity.navigateToMainAfterInterstitial(splashActivity)
            }
        }
    }
}
