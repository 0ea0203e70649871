/*
 * Decides whether to ask for notification access from a given position name and, if so, asks. A
 * request needs the position to be in the list built from the "req_notify_pos" remote setting and
 * enough time since the last stored request. The request time is written to preferences before
 * asking, so throttling holds whatever the user answers. On API 33 and up it starts a runtime
 * POST_NOTIFICATIONS request whose outcome is logged and routed to one of two Supplier actions;
 * below that it opens the app notification settings screen.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.extension.AppExtensionsKt;

public abstract class NotificationPermissionHelper {
    /**
     * Returns true only when a runtime permission request was started; the settings path and every
     * skipped case return false, and the Suppliers run only from the runtime callbacks.
     */
    public static boolean requestNotificationPermission(Context context, String str, Supplier firstAction, Supplier secondAction) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long now = System.currentTimeMillis();
        int defaultInt = ScannerPrefs.DEFAULT_INT;
        ScannerApp app = ScannerApp.instance;
        // Elapsed seconds since the stored time must be strictly above the threshold. Example: a
        // request 90,000 ms ago gives 90 s, which passes a threshold of 60; a missing preference
        // reads as 0, so the whole clock value counts as elapsed and passes.
        int thresholdPassed = timeUnit.toSeconds(now
                - ScannerApp.instance.getSharedPreferences("pref_scanner", 0).getLong("last_notification_permission_time", 0L))
                > RemoteConfig.getNumber("req_notify_threshold_sec") ? 1 : 0;
        int shouldRequest;
        if (AppExtensionsKt.getSplitNonBlank(RemoteConfig.getString("req_notify_pos")).contains(str) && thresholdPassed != 0) {
            shouldRequest = 1;
        } else {
            shouldRequest = 0;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            // A result other than 0 means not granted, so an already granted permission skips the
            // request and returns false.
            if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0 && shouldRequest != 0) {
                long requestTime = System.currentTimeMillis();
                ScannerPrefs.putLongPref(ScannerApp.instance, "last_notification_permission_time", requestTime, false);
                String[] arr_string = {"android.permission.POST_NOTIFICATIONS"};
                // onGranted runs firstAction and onDenied runs secondAction, each after logging
                // "perm_notify_req" with the position and outcome.
                PermissionUtils.permission(arr_string).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        Analytics3.logEvent("perm_notify_req", BundleKt.bundleOf(new Pair<>("from", str), new Pair<>("result", "granted")));
                        firstAction.invoke();
                    }

                    @Override
                    public void onDenied() {
                        Analytics3.logEvent("perm_notify_req", BundleKt.bundleOf(new Pair<>("from", str), new Pair<>("result", "denied")));
                        secondAction.invoke();
                    }
                }).request();
                return true;
            }
        } else if (!NotificationManagerCompat.from(context).areNotificationsEnabled() && shouldRequest != 0) {
            // Older versions have no runtime permission, so the settings screen is opened instead.
            Analytics3.logEvent("perm_notify_req", BundleKt.bundleOf(new Pair<>("from", str), new Pair<>("result", "setting")));
            long requestTime = System.currentTimeMillis();
            ScannerPrefs.putLongPref(ScannerApp.instance, "last_notification_permission_time", requestTime, false);
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", "all.qrcodescanner.barcode.qrcode.scanner");
            context.startActivity(intent);
        }
        return false;
    }
}
