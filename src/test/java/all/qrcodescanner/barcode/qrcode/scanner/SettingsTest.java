package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import qr.barcode.scanner.activity.AboutActivity;
import qr.barcode.scanner.activity.SettingActivity;
import qr.barcode.scanner.activity.WebviewActivity;

/** Settings: a switch keeps its state in pref_scanner; About's privacy policy opens in the web view from the assets. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void switchPersistsAndPrivacyPolicyOpensTheWebView() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        switchOf(settings, app.getString(R.string.setting_vibrate)).performClick();
        assertFalse(app.getSharedPreferences("pref_scanner", 0).getBoolean("vibrate_on_scan", true));
        Activity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(switchOf(again, app.getString(R.string.setting_vibrate)).isSelected());

        Activity about = follow(again, app.getString(R.string.setting_about), AboutActivity.class);
        WebviewActivity web = (WebviewActivity) follow(about, app.getString(R.string.privacy_policy), WebviewActivity.class);
        WebView page = web.findViewById(R.id.webview);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
    }

    /** The switch at the end of the row titled title. */
    private static View switchOf(Activity a, String title) {
        ViewGroup row = (ViewGroup) find(a.getWindow().getDecorView(), title).getParent();
        return row.getChildAt(row.getChildCount() - 1);
    }

    /** Taps the view showing text (or its clickable parent) and starts the activity it opens. */
    private static Activity follow(Activity from, String text, Class<? extends Activity> expected) {
        View v = find(from.getWindow().getDecorView(), text);
        assertNotNull("no visible " + text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
