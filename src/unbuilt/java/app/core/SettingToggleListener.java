package app.core;

import android.view.View;

import kotlin.Pair;

import qr.barcode.scanner.ScannerApp;

public final class SettingToggleListener implements View.OnClickListener {
    public final int settingId;

    public SettingToggleListener(int settingId) {
        this.settingId = settingId;
    }

    private final void handleToggle(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (this.settingId) {
            case 0:
                break;
            case 1: {
                view.setSelected(!view.isSelected());
                int i_now = ScannerPrefs.DEFAULT_INT;
                boolean selected = view.isSelected();
                ScannerApp app = ScannerApp.instance;
                ScannerPrefs.putBooleanPref(AppServices.getContext(), "is_ob_enabled", selected);
                Pair[] pairs = new Pair[1];
                String result = "" + view.isSelected();
                pairs[0] = new Pair<>("result", result);
                Analytics3.logEvent("action_setting_click", MapUtil.mapOf(pairs));
                break;
            }
            case 2: {
                view.setSelected(!view.isSelected());
                int i_now = ScannerPrefs.DEFAULT_INT;
                boolean selected = view.isSelected();
                ScannerApp app = ScannerApp.instance;
                ScannerPrefs.putBooleanPref(AppServices.getContext(), "is_realtime_qr_enabled", selected);
                Pair[] pairs = new Pair[1];
                String result = "realtime_qr_" + view.isSelected();
                pairs[0] = new Pair<>("result", result);
                Analytics3.logEvent("action_setting_click", MapUtil.mapOf(pairs));
                return;
            }
            case 3: {
                view.setSelected(!view.isSelected());
                int i_now = ScannerPrefs.DEFAULT_INT;
                boolean selected = view.isSelected();
                ScannerApp app = ScannerApp.instance;
                ScannerPrefs.putBooleanPref(AppServices.getContext(), "vibrate_on_scan", selected);
                Pair[] pairs = new Pair[1];
                String result = "vibrate_scan_" + view.isSelected();
                pairs[0] = new Pair<>("result", result);
                Analytics3.logEvent("action_setting_click", MapUtil.mapOf(pairs));
                return;
            }
            case 4: {
                view.setSelected(!view.isSelected());
                int i_now = ScannerPrefs.DEFAULT_INT;
                boolean selected = view.isSelected();
                ScannerApp app = ScannerApp.instance;
                ScannerPrefs.putBooleanPref(AppServices.getContext(), "auto_focus", selected);
                Pair[] pairs = new Pair[1];
                String result = "auto_focus_" + view.isSelected();
                pairs[0] = new Pair<>("result", result);
                Analytics3.logEvent("action_setting_click", MapUtil.mapOf(pairs));
                return;
            }
            case 5: {
                view.setSelected(!view.isSelected());
                int i_now = ScannerPrefs.DEFAULT_INT;
                boolean selected = view.isSelected();
                ScannerApp app = ScannerApp.instance;
                ScannerPrefs.putBooleanPref(AppServices.getContext(), "auto_open_url", selected);
                Pair[] pairs = new Pair[1];
                String result = "auto_open_" + view.isSelected();
                pairs[0] = new Pair<>("result", result);
                Analytics3.logEvent("action_setting_click", MapUtil.mapOf(pairs));
                return;
            }
            default: {
                view.setSelected(!view.isSelected());
                int i_now = ScannerPrefs.DEFAULT_INT;
                boolean selected = view.isSelected();
                ScannerApp app = ScannerApp.instance;
                ScannerPrefs.putBooleanPref(AppServices.getContext(), "beep_on_scan", selected);
                Pair[] pairs = new Pair[1];
                String result = "beep_scan_" + view.isSelected();
                pairs[0] = new Pair<>("result", result);
                Analytics3.logEvent("action_setting_click", MapUtil.mapOf(pairs));
                return;
            }
        }
    }

    public SettingToggleListener(SettingsPage page) {
        this.settingId = 0;
    }
}
