/*
 * A Runnable that acts on the given activity according to its kind. Only kind 1 does anything; any
 * other kind runs as a no-op.
 */
package app.core

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

/**
 * Work posted to an activity's decor view once its window is laid out. Kind 1, posted on resume of
 * the full-screen screens, hides the navigation bars again (they come back when the window is left).
 */
class DecorViewTask(val activity: Activity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The activity may have started finishing by the time the posted task runs, so the
            // bars are hidden only on a live AppCompatActivity.
            1 -> if (activity is AppCompatActivity && !activity.isFinishing) {
                StatusBarUtils.hideNavigationBars(activity)
            }
        }
    }
}
