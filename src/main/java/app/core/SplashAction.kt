/*
 * Chains the splash screen's steps as callbacks. The default kind fades in the first item and then
 * runs kind 0. Kind 0 fades in the second item and then runs kind 1. Kind 1 shows the action
 * container and starts two SplashStep callbacks, and kind 2 allows the activity to launch and
 * tries launching.
 */
package app.core

import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref
import qr.barcode.scanner.activity.SplashActivity

class SplashAction(val activity: SplashActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when(kind){
            0 -> {
                val splash = activity.binding.content as SplashContentBinding
                activity.animateFadeIn(splash.secondItem, splash.secondAnimation, splash.secondTitle, SplashAction(activity, 1))
            }
            1 -> {
                (activity.binding.content as SplashContentBinding).actionContainer.visibility = 0
                val fadeStarted = Ref.BooleanRef()
                val stepComplete = Ref.BooleanRef()
                val splash = activity.binding.content as SplashContentBinding
                // Both SplashStep callbacks share the same two flags, passed in opposite order;
                // one is driven by the progress view, and the other runs after 800 ms.
                splash.progressView.addListener(SplashStep(fadeStarted, stepComplete, activity))
                (activity.binding.root as ConstraintLayout).postDelayed(SplashStep(stepComplete, fadeStarted, activity), 800L)
            }
            2 -> {
                activity.allowLaunch = true
                activity.tryLaunch()
            }
            else -> {
                val splash = activity.binding.content as SplashContentBinding
                activity.animateFadeIn(splash.firstItem, splash.firstAnimation, splash.firstTitle, SplashAction(activity, 0))
            }
        }
    }
}
