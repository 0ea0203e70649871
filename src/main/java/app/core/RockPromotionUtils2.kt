/*
 * Decides whether the promotion dialog is due, from two remote-config values, a stored last-show
 * time and the scan count. It then either shows the dialog and leaves the callback to it, or
 * answers the callback with false at once. The method only reads the stored time and never writes
 * it.
 */
package app.core

import androidx.fragment.app.FragmentActivity
import qr.barcode.scanner.ScannerApp

/** The rock (stone) promotion dialog, shown before the stone camera when due. */
object RockPromotionUtils2 {

        /**
         * Shows the dialog only when the cool-down since the last stored show time has passed and
         * the scan count has reached the configured threshold; otherwise the callback gets false
         * at once.
         */
        @JvmStatic
        @JvmOverloads
        fun showRockPromotionIfDue(activity: FragmentActivity, source: String?, onDismissCallback: (Boolean) -> Unit = {}): Boolean {
            val recognitionTimes = RemoteConfig.getLong("rockpromotion_recognition_times")
            val coolDownHours = RemoteConfig.getLong("rockpromotion_cold_down_hours").toLong()
            // Hours become milliseconds: a cool-down of 24 gives 86,400,000. The time since the
            // last show must exceed this strictly.
            val coolDownMillis = coolDownHours * 3600 * 1000
            val currentTime = System.currentTimeMillis()
            val lastShowTime = ScannerApp.instance
                .getSharedPreferences("pref_scanner", 0)
                .getLong("rock_promotiondialog_last_time", 0L)
            // With no stored time, lastShowTime is 0, so the cool-down counts as passed.
            val isColdDown = currentTime - lastShowTime > coolDownMillis
            val isAnyScannedTimes = ScannerPrefs.getAnyScannedTimes() >= recognitionTimes

            if (isColdDown && isAnyScannedTimes) {
                val dialog = RockPromotionDialog()
                // The dialog's value counts as true only when it is exactly Boolean true; null or
                // any other value reaches the callback as false.
                dialog.onDismissCallback = { dismissed: Any? -> onDismissCallback(dismissed == true) }
                val fragmentManager = activity.supportFragmentManager
                dialog.show(fragmentManager, /* tag = */ null)
                return true
            } else {
                onDismissCallback.invoke(false)
                return false
            }
        }
}
