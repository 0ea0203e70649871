/*
 * Drives SettingActivity and the screens it opens through their views. Rows are found by their
 * shown text with TestViews.find, then the row or its clickable parent is tapped. Each test checks
 * an effect outside the view: a value in pref_scanner, the app locale, a toast, a started intent,
 * a web view's loaded URL or a pinned widget id. tapForDialog, follow and switchOf hold the
 * row-walking rules. They take the title's parent as the tappable row and the newest fragment as
 * the dialog.
 */
package all.qrcodescanner.barcode.qrcode.scanner;

import static all.qrcodescanner.barcode.qrcode.scanner.TestViews.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import app.core.PopupShowAction;
import kotlin.jvm.internal.Ref;
import qr.barcode.scanner.activity.AboutActivity;
import qr.barcode.scanner.activity.FeedbackActivity;
import qr.barcode.scanner.activity.SettingActivity;
import qr.barcode.scanner.activity.WebviewActivity;
import qr.barcode.scanner.appwidget.DailyScannerWidgetProvider;

/**
 * Settings: a switch keeps its state in pref_scanner; About's privacy policy opens in the web view from the assets;
 * the language, rate, feedback and widget rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Application context for strings, prefs and the widget manager.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void languageIsAppliedAndKept() {
        AppCompatActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View dialog = tapForDialog(settings, app.getString(R.string.common_language));
        // The language name's text view is not itself clickable, so the loop climbs to its first
        // clickable ancestor, the row to tap.
        View row = find(dialog, "Deutsch");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The choice must land both in pref_scanner and in AppCompat's application locales.
        assertEquals("de", app.getSharedPreferences("pref_scanner", 0).getString("pref_locale", null));
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        // The system gives the app's resources its chosen locale (Robolectric's LocaleManager only keeps it).
        RuntimeEnvironment.setQualifiers("+" + AppCompatDelegate.getApplicationLocales().toLanguageTags());
        Activity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The title "Sprache" on a fresh settings screen shows that the German resources are in
        // use after the qualifiers change.
        assertNotNull(find(again.getWindow().getDecorView(), "Sprache"));
    }

    @Test
    public void rateLowStarsOnlyThanksAndFiveStarsOpenTheStore() {
        AppCompatActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View dialog = tapForDialog(settings, app.getString(R.string.setting_rate_us));
        // Three stars with OK store the score and show the thanks toast, but start nothing.
        rating(dialog).setRating(3);
        find(dialog, app.getString(R.string.ok)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, app.getSharedPreferences("pref_scanner", 0).getInt("rate_score", 0));
        assertEquals(app.getString(R.string.thanks_for_support), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());

        dialog = tapForDialog(settings, app.getString(R.string.setting_rate_us));
        rating(dialog).setRating(5);
        find(dialog, app.getString(R.string.ok)).performClick();
        // The store intent is read from the application's started activities, not the settings
        // screen's.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void feedbackSendsTheTypedTextByMailAndRefusesAnEmptyOne() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Activity form = follow(settings, app.getString(R.string.feedback), FeedbackActivity.class);
        TextView send = form.findViewById(R.id.bt_submit);
        // Send starts disabled on an empty field and stays disabled for whitespace only, so blank
        // text is refused.
        assertFalse(send.isEnabled());
        ((EditText) form.findViewById(R.id.et_feedback)).setText("  ");
        assertFalse(send.isEnabled());
        ((EditText) form.findViewById(R.id.et_feedback)).setText("The scan is slow");
        assertTrue(send.isEnabled());
        send.performClick();
        // The mail intent is wrapped in a chooser and taken out of its EXTRA_INTENT.
        Intent chooser = shadowOf(form).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("The scan is slow", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackPopupReasonsOpenTheFormWithThem() {
        AppCompatActivity host = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The plan id given here comes back in the feedback form's content extra.
        new PopupShowAction(host, "plan-1", host.getWindow().getDecorView(), new Ref.IntRef(), new Ref.IntRef(), 0).invoke();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        find(popup.getContentView(), "Wrong details").performClick();
        // Choosing Other closes the popup and opens the form. The form receives only the earlier
        // reason, prefixed with #.
        find(popup.getContentView(), "Other").performClick();
        assertFalse(popup.isShowing());
        Intent form = shadowOf(host).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("#Wrong details", form.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("plan-1", form.getStringExtra("content"));
    }

    @Test
    public void widgetRowAsksTheLauncherToPinTheWidget() {
        // Pin support is turned on in the shadow so the pin request can succeed.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The title's parent row takes the click, not the title text.
        View row = find(settings.getWindow().getDecorView(), app.getString(R.string.setting_add_widget));
        ((View) row.getParent()).performClick();
        // Exactly one widget id for this provider shows the pin request was granted.
        assertEquals(1, AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, DailyScannerWidgetProvider.class)).length);
    }

    /** Taps the row titled title and answers the window of the dialog it shows. */
    private static View tapForDialog(AppCompatActivity a, String title) {
        ((View) find(a.getWindow().getDecorView(), title).getParent()).performClick();
        // Idling lets the dialog fragment's transaction commit before the fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The newest fragment is taken as the dialog; any other type makes the cast below fail.
        Fragment shown = a.getSupportFragmentManager().getFragments().get(a.getSupportFragmentManager().getFragments().size() - 1);
        return ((DialogFragment) shown).requireDialog().getWindow().getDecorView();
    }

    /**
     * Searches depth first and returns the first RatingBar, or null when the tree has none.
     */
    private static RatingBar rating(View v) {
        if (v instanceof RatingBar) return (RatingBar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RatingBar r = rating(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void switchPersistsAndPrivacyPolicyOpensTheWebView() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        switchOf(settings, app.getString(R.string.setting_vibrate)).performClick();
        // The pref defaults to true here, so false proves that the tap wrote it.
        assertFalse(app.getSharedPreferences("pref_scanner", 0).getBoolean("vibrate_on_scan", true));
        Activity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A fresh screen must show the switch unselected, read back from the stored value.
        assertFalse(switchOf(again, app.getString(R.string.setting_vibrate)).isSelected());

        Activity about = follow(again, app.getString(R.string.setting_about), AboutActivity.class);
        WebviewActivity web = (WebviewActivity) follow(about, app.getString(R.string.privacy_policy), WebviewActivity.class);
        WebView page = web.findViewById(R.id.webview);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
    }

    /** The switch at the end of the row titled title. */
    private static View switchOf(Activity a, String title) {
        ViewGroup row = (ViewGroup) find(a.getWindow().getDecorView(), title).getParent();
        // The switch is taken as the last child of the title's parent row.
        return row.getChildAt(row.getChildCount() - 1);
    }

    /** Taps the view showing text (or its clickable parent) and starts the activity it opens. */
    private static Activity follow(Activity from, String text, Class<? extends Activity> expected) {
        View v = find(from.getWindow().getDecorView(), text);
        // Asserted first, because the climb to a clickable ancestor would fail with a null pointer
        // on a missing view.
        assertNotNull("no visible " + text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Built from the captured intent, so the new screen gets its extras.
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
