/*
 * Backs a home-screen app widget for the daily check-in. It records whether the widget is enabled
 * as a marker inside a stored string of widget markers. It logs add, click and delete analytics,
 * opens the main screen with a check-in action on click, and redraws instances through a shared
 * updater. onEnabled and onDisabled add and remove the marker when the first instance appears and
 * the last one goes, while onUpdate and unmatched broadcasts both redraw.
 */
package qr.barcode.scanner.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import kotlin.Pair;

import androidx.core.os.BundleKt;

import kotlin.text.StringsKt;

import app.core.Analytics3;
import app.core.ScannerPrefs;
import app.core.WidgetUpdater;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.activity.MainActivity;

public final class DailyScannerWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onDeleted(Context context, int[] iArr) {
        super.onDeleted(context, iArr);
        Analytics3.logEvent("widget_del");
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        // Removes every occurrence of the marker, case-sensitively; for example
        // "check_in_widgetfoo" becomes "foo". The context argument isn't used; the app instance is
        // the one written to.
        String p = StringsKt.replace(ScannerPrefs.getEnabledWidgets(), "check_in_widget", "", false);
        ScannerApp scannerApp = ScannerApp.instance;
        ScannerPrefs.putStringPref(ScannerApp.instance, "enabled_widgets", p);
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        // The contains check keeps the marker from being appended twice on a repeated enable.
        // Markers are joined with no separator; for example "" becomes "check_in_widget".
        if (!StringsKt.contains(ScannerPrefs.getEnabledWidgets(), "check_in_widget", false)) {
            String str = ScannerPrefs.getEnabledWidgets().concat("check_in_widget");
            ScannerApp scannerApp = ScannerApp.instance;
            ScannerPrefs.putStringPref(ScannerApp.instance, "enabled_widgets", str);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // super runs first so the base provider still dispatches the standard widget broadcasts to
        // onUpdate, onDeleted and the rest before the custom actions are checked.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action != null) {
            // The hash comparison only picks the branch; equals then confirms the exact action, so
            // a string with a colliding hash falls through to the refresh below.
            int hashCode = action.hashCode();
            if (hashCode != -1685547758) {
                if (hashCode == -638244196 && action.equals("all.qrcodescanner.barcode.qrcode.scanner.widget.ACTION_WIDGET_ADD")) {
                    Pair[] pairs = new Pair[1];
                    // The source extra may be absent, in which case the logged "from" value is
                    // null.
                    String stringExtra = intent.getStringExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from");
                    pairs[0] = new Pair<>("from", stringExtra);
                    Analytics3.logEventWithParams("widget_add", BundleKt.bundleOf(pairs));
                    // Both custom actions return early, so only other actions, or a null action,
                    // reach the refresh below.
                    return;
                }
            } else if (action.equals("all.qrcodescanner.barcode.qrcode.scanner.widget.ACTION_CLICK")) {
                Intent intent2 = new Intent(context, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent2.setFlags(335544320);
                intent2.setAction("all.qrcodescanner.barcode.qrcode.scanner.action_daily_check_in");
                intent2.putExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from", "checkin_widget");
                Analytics3.logEvent("widget_click");
                context.startActivity(intent2);
                return;
            }
        }
        // Every instance of this provider is redrawn, not only ids carried in the intent; with no
        // instances the loop does nothing.
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = instance.getAppWidgetIds(new ComponentName(context, DailyScannerWidgetProvider.class));
        for (int i : appWidgetIds) {
            WidgetUpdater.update(context, instance, i);
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        for (int i : iArr) {
            WidgetUpdater.update(context, appWidgetManager, i);
        }
    }
}
