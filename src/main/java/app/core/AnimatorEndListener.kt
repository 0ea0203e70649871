/*
 * Maps an animation's end to one of two actions chosen by kind, with target cast to the type that
 * kind expects. A wrong pairing fails with ClassCastException only when the animation ends, and
 * any other kind does nothing.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import qr.barcode.scanner.activity.MainActivity
import qr.barcode.scanner.anyscan.welcome.WelcomeActivity

/**
 * Runs a step when an animation ends. Kind 1 runs target (a Runnable). Kind 2 ends the first-run
 * welcome (target: WelcomeActivity) once its circular reveal has covered the screen: main opens
 * (without the open ad, as after the splash) and the welcome finishes with no transition of its own.
 */
class AnimatorEndListener(val target: Any, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            1 -> (target as Runnable).run()
            2 -> {
                val activity = target as WelcomeActivity
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra(MainActivity.EXTRA_NEED_OPEN_AD, false)
                intent.putExtra(MainActivity.EXTRA_FROM, "welcome")
                activity.startActivity(intent)
                activity.finish()
                // Called right after finish so that no exit animation plays; zero for both
                // resources means no transition.
                activity.overridePendingTransition(0, 0)
            }
        }
    }
}
