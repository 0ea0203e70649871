/*
 * Handles a tap on the settings toggle: it either opens the VIP screen or flips the
 * enable_deep_learn preference, then logs the resulting state and syncs the button's selected
 * state. first must be the SettingsFragment and second the ImageButton, or the casts throw.
 */
package app.core

import android.view.View
import android.widget.ImageButton
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.fragment.SettingsFragment

/** The settings' deep-learn switch (kind 10 of the R8-merged ClickListener2, moved here unchanged). */
class DeepLearnClickListener(
    val first: Any,
    val second: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
                val fragment = first as SettingsFragment
                val button = second as ImageButton
                // Users without premium can turn deep learning off but not on. While it is off,
                // the click opens the VIP screen instead.
                if (!Billing.isPremium() && !ScannerPrefs.isDeepLearnEnabled()) {
                    // requireActivity throws if the fragment is no longer attached to an activity.
                    VipLauncher.open(fragment.requireActivity(), "deep_learn_setting", false)
                } else {
                    // The new value is the negation of the current one. E.g. for a free user with
                    // the feature on, the check above is false, so enabled becomes false.
                    val enabled = !ScannerPrefs.isDeepLearnEnabled()
                    // The preference is written through ScannerApp.instance rather than through
                    // the fragment's context.
                    ScannerPrefs.putBooleanPref(ScannerApp.instance, "enable_deep_learn", enabled)
                }
                // The log and the button state re-read the preference, so they show the stored
                // value after any change.
                Analytics3.logEventWithParams(
                    "action_setting_click",
                    mapOf("result" to "deep_learn_${ScannerPrefs.isDeepLearnEnabled()}")
                )
                // E.g. a free user who taps while the feature is off logs "deep_learn_false", and
                // the button stays unselected.
                button.setSelected(ScannerPrefs.isDeepLearnEnabled())
    }
}
