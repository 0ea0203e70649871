package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import qr.barcode.scanner.activity.MainActivity
import qr.barcode.scanner.anyscan.welcome.WelcomeActivity

/**
 * Ends the first-run welcome once its circular reveal has covered the screen: main opens (without
 * the open ad, as after the splash) and the welcome finishes with no transition of its own.
 */
class WelcomeEndListener(val activity: WelcomeActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra(MainActivity.EXTRA_NEED_OPEN_AD, false)
        intent.putExtra(MainActivity.EXTRA_FROM, "welcome")
        activity.startActivity(intent)
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }
}
