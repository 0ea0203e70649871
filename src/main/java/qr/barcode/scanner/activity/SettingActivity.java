/*
 * Displays the settings layout and then styles its window's status bar, switching it to the light
 * appearance, with no other logic of its own.
 */
package qr.barcode.scanner.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import app.core.StatusBarUtils;

public final class SettingActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        StatusBarUtils.applyStatusBarStyle(getWindow());
        StatusBarUtils.setLightStatusBar(this, true);
    }
}
