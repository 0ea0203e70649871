/*
 * Toggles a settings view's selected state on click, saves the new state as a boolean preference
 * chosen by settingId, and logs an "action_setting_click" analytics event that carries that state.
 * Each branch flips the view first and then reads it back, so the saved preference and the logged
 * result always match the state after the click. Ids 1 to 5 pick fixed keys, id 0 does nothing,
 * and any other id falls through to the beep branch.
 */
package app.core;

import android.view.View;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.fragment.SettingsFragment;

public final class SettingToggleListener implements View.OnClickListener {
    /**
     * Chooses the preference key and the event prefix, and stays fixed after construction.
     */
    public final int settingId;

    public SettingToggleListener(int settingId) {
        this.settingId = settingId;
    }

    private final void handleToggle(View view) {
    }

    @Override
    public final void onClick(View view) {
        // Example: with settingId 3 and the view unselected, the view becomes selected,
        // "vibrate_on_scan" is saved as true, and the event result is "vibrate_scan_true".
        switch (this.settingId) {
            case 0:
                // Id 0, which the fragment constructor sets, leaves both the view and the
                // preferences untouched.
                break;
            case 1: {
                view.setSelected(!view.isSelected());
                int i_now = ScannerPrefs.DEFAULT_INT;
                boolean selected = view.isSelected();
                ScannerApp app = ScannerApp.instance;
                ScannerPrefs.putBooleanPref(ScannerApp.instance, "is_ob_enabled", selected);
                Pair[] pairs = new Pair[1];
                // This result has no prefix, unlike the other branches, so it is just "true" or
                // "false".
                String result = "" + view.isSelected();
                pairs[0] = new Pair<>("result", result);
                Analytics3.logEvent("action_setting_click", MapsKt.mapOf(pairs));
                // This branch breaks rather than returns; nothing follows the switch, so the
                // effect is the same.
                break;
            }
            case 2: {
                view.setSelected(!view.isSelected());
                int i_now = ScannerPrefs.DEFAULT_INT;
                boolean selected = view.isSelected();
                ScannerApp app = ScannerApp.instance;
                ScannerPrefs.putBooleanPref(ScannerApp.instance, "is_realtime_qr_enabled", selected);
                Pair[] pairs = new Pair[1];
                String result = "realtime_qr_" + view.isSelected();
                pairs[0] = new Pair<>("result", result);
                Analytics3.logEvent("action_setting_click", MapsKt.mapOf(pairs));
                return;
            }
            case 3: {
                view.setSelected(!view.isSelected());
                int i_now = ScannerPrefs.DEFAULT_INT;
                boolean selected = view.isSelected();
                ScannerApp app = ScannerApp.instance;
                ScannerPrefs.putBooleanPref(ScannerApp.instance, "vibrate_on_scan", selected);
                Pair[] pairs = new Pair[1];
                String result = "vibrate_scan_" + view.isSelected();
                pairs[0] = new Pair<>("result", result);
                Analytics3.logEvent("action_setting_click", MapsKt.mapOf(pairs));
                return;
            }
            case 4: {
                view.setSelected(!view.isSelected());
                int i_now = ScannerPrefs.DEFAULT_INT;
                boolean selected = view.isSelected();
                ScannerApp app = ScannerApp.instance;
                ScannerPrefs.putBooleanPref(ScannerApp.instance, "auto_focus", selected);
                Pair[] pairs = new Pair[1];
                String result = "auto_focus_" + view.isSelected();
                pairs[0] = new Pair<>("result", result);
                Analytics3.logEvent("action_setting_click", MapsKt.mapOf(pairs));
                return;
            }
            case 5: {
                view.setSelected(!view.isSelected());
                int i_now = ScannerPrefs.DEFAULT_INT;
                boolean selected = view.isSelected();
                ScannerApp app = ScannerApp.instance;
                ScannerPrefs.putBooleanPref(ScannerApp.instance, "auto_open_url", selected);
                Pair[] pairs = new Pair[1];
                String result = "auto_open_" + view.isSelected();
                pairs[0] = new Pair<>("result", result);
                Analytics3.logEvent("action_setting_click", MapsKt.mapOf(pairs));
                return;
            }
            // Reached by any id outside 0 to 5, including negative ones, so all of them write
            // "beep_on_scan".
            default: {
                view.setSelected(!view.isSelected());
                int i_now = ScannerPrefs.DEFAULT_INT;
                boolean selected = view.isSelected();
                ScannerApp app = ScannerApp.instance;
                ScannerPrefs.putBooleanPref(ScannerApp.instance, "beep_on_scan", selected);
                Pair[] pairs = new Pair[1];
                String result = "beep_scan_" + view.isSelected();
                pairs[0] = new Pair<>("result", result);
                Analytics3.logEvent("action_setting_click", MapsKt.mapOf(pairs));
                return;
            }
        }
    }

    /**
     * Ignores the fragment and sets settingId to 0, so a listener built this way does nothing on
     * click.
     */
    public SettingToggleListener(SettingsFragment page) {
        this.settingId = 0;
    }
}
