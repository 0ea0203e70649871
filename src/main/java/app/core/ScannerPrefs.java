/*
 * Static accessors for the scanner's persisted counters and settings: scan and create counts, rate
 * and VIP dialog tracking, credit, the ad-free purchase, feature toggles, enabled widgets and ad
 * revenue figures. The generic typed get and put helpers take the application as an argument,
 * while the named getters go through ScannerApp.instance. That instance must therefore be set
 * before the class loads, because the static block already reads through it. Several defaults are
 * computed at read time rather than stored: credit from CreditManager, the ob toggle from
 * RemoteConfig, and deep learning from Billing.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.camerax.anyscan.CreditManager;

/**
 * All values live in the single private preferences file "pref_scanner"; every accessor opens it
 * through the application held by ScannerApp.
 */
public abstract class ScannerPrefs {
    protected static final String FILE_SCANNER = "pref_scanner";
    protected static final String PREF_VIP_POP_CNT = "vip_dialog_pop_cnt";
    protected static final String PREF_VIP_LAST_POP_TIME = "vip_dialog_last_pop_time";

    protected static final String PREF_SCANNED_TIMES = "scanned_times";

    protected static final String PREF_CREATED_TIMES = "created_times";

    protected static final String PREF_DEEP_LEARN_ENABLED = "enable_deep_learn";

    protected static final String PREF_ANY_SCANNED_TIMES = "any_scanned_times";

    protected static final String PREF_RATE_DIALOG_SHOWN = "rate_dialog_shown";

    protected static final String PREF_RATE_DIALOG_TIMES = "rate_dialog_times";

    protected static final String PREF_REMAINING_CREDIT = "remaining_credit";

    protected static final String PREF_HAS_PURCHASE_AD_FREE = "has_purchase_ad_free";

    protected static final String PREF_FIRST_APP_START = "first_app_start";

    protected static final String PREF_OB_ENABLED = "is_ob_enabled";

    public static final int DEFAULT_INT = 0;

    protected static final String PREF_ENABLED_WIDGETS = "enabled_widgets";

    protected static final String PREF_INSTALL_CHANNEL = "install_channel";

    protected static final String PREF_LAST_FULL_AD_PAID = "last_full_ad_paid";

    protected static final String PREF_ACC_AD_PAY = "acc_ad_pay";

    static {
        // reads the install channel once when the class loads; the value is not kept
        getStringPref(ScannerApp.instance, PREF_INSTALL_CHANNEL, null);
    }

    /**
     * Returns defValue when the key is absent, and a null defValue is allowed, as the static block
     * shows.
     */
    public static final String getStringPref(ScannerApp app, String key, String defValue) {
        return app.getSharedPreferences(FILE_SCANNER, Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * commit writes synchronously and returns only after the write, unlike the apply option of the
     * int and long setters.
     */
    public static final void putStringPref(ScannerApp app, String key, String value) {
        SharedPreferences.Editor edit = app.getSharedPreferences(FILE_SCANNER, Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static void putBooleanPref(ScannerApp app, String key, boolean value) {
        SharedPreferences.Editor edit = app.getSharedPreferences(FILE_SCANNER, Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static int getIntPref(ScannerApp app, String key, int defValue) {
        return app.getSharedPreferences(FILE_SCANNER, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    /**
     * With apply true the disk write is queued asynchronously and the call returns at once; with
     * false it commits synchronously on the calling thread. In both cases later reads see the new
     * value in memory.
     */
    public static void putIntPref(ScannerApp app, String key, int value, boolean apply) {
        SharedPreferences.Editor edit = app.getSharedPreferences(FILE_SCANNER, Context.MODE_PRIVATE).edit();
        edit.putInt(key, value);
        if (apply) {
            edit.apply();
        } else {
            edit.commit();
        }
    }

    public static void putLongPref(ScannerApp app, String key, long value, boolean apply) {
        SharedPreferences.Editor edit = app.getSharedPreferences(FILE_SCANNER, Context.MODE_PRIVATE).edit();
        edit.putLong(key, value);
        if (apply) {
            edit.apply();
        } else {
            edit.commit();
        }
    }

    /**
     * Returns 0 when no start time was ever stored.
     */
    public static long getFirstAppStartTime() {
        return ScannerApp.instance.getSharedPreferences(FILE_SCANNER, Context.MODE_PRIVATE).getLong(PREF_FIRST_APP_START, 0);
    }

    public static int getScannedTimes() {
        return getIntPref(ScannerApp.instance, PREF_SCANNED_TIMES, 0);
    }

    public static int getCreatedTimes() {
        return getIntPref(ScannerApp.instance, PREF_CREATED_TIMES, 0);
    }

    public static int getAnyScannedTimes() {
        return getIntPref(ScannerApp.instance, PREF_ANY_SCANNED_TIMES, 0);
    }

    public static int getRateDialogTimes() {
        // -1 is the sentinel for a counter that was never written. Example: with no counter and
        // rate_dialog_shown true, times becomes 1 and is committed, so later calls return the
        // stored 1 and skip the migration.
        int times = getIntPref(ScannerApp.instance, PREF_RATE_DIALOG_TIMES, -1);
        if (times == -1) {
            // migrates the older boolean flag into the counter
            boolean shownRateDialog = ScannerApp.instance.getSharedPreferences(FILE_SCANNER, Context.MODE_PRIVATE).getBoolean(PREF_RATE_DIALOG_SHOWN, false);
            times = shownRateDialog ? 1 : 0;
            putIntPref(ScannerApp.instance, PREF_RATE_DIALOG_TIMES, times, false);
        }
        return times;
    }

    public static int getRemainingCredit() {
        // The fallback credit is read from CreditManager on every call, so until a value is stored
        // the result follows that default.
        return getIntPref(ScannerApp.instance, PREF_REMAINING_CREDIT, ((Number) CreditManager.defaultCredit.getValue()).intValue());
    }

    public static boolean hasPurchasedAdFree() {
        return ScannerApp.instance.getSharedPreferences(FILE_SCANNER, Context.MODE_PRIVATE).getBoolean(PREF_HAS_PURCHASE_AD_FREE, false);
    }

    public static long getVipDialogPopCount() {
        return ScannerApp.instance.getSharedPreferences(FILE_SCANNER, Context.MODE_PRIVATE).getLong(PREF_VIP_POP_CNT, 0);
    }

    public static long getVipDialogLastPopTime() {
        return ScannerApp.instance.getSharedPreferences(FILE_SCANNER, Context.MODE_PRIVATE).getLong(PREF_VIP_LAST_POP_TIME, 0);
    }

    public static boolean isObEnabled() {
        Context context = ScannerApp.instance;
        // The remote config key decides only while is_ob_enabled has never been written; a stored
        // value always wins.
        boolean defValue = RemoteConfig.getBoolean("conf_od_enable_default");
        return context.getSharedPreferences(FILE_SCANNER, Context.MODE_PRIVATE).getBoolean(PREF_OB_ENABLED, defValue);
    }

    public static boolean isDeepLearnEnabled() {
        Context context = ScannerApp.instance;
        // Billing supplies the default only for a user who never stored the toggle.
        boolean defValue = Billing.isDeepLearnDefault();
        return context.getSharedPreferences(FILE_SCANNER, Context.MODE_PRIVATE).getBoolean(PREF_DEEP_LEARN_ENABLED, defValue);
    }

    public static String getEnabledWidgets() {
        String pref = getStringPref(ScannerApp.instance, PREF_ENABLED_WIDGETS, "");
        // The null check guarantees callers never get null, so they can split or compare the
        // result directly.
        return pref == null ? "" : pref;
    }

    public static float getLastFullAdPaid() {
        // Both ad payment getters return 0 when nothing was recorded.
        return ScannerApp.instance.getSharedPreferences(FILE_SCANNER, Context.MODE_PRIVATE).getFloat(PREF_LAST_FULL_AD_PAID, 0);
    }

    public static float getAccAdPay() {
        return ScannerApp.instance.getSharedPreferences(FILE_SCANNER, Context.MODE_PRIVATE).getFloat(PREF_ACC_AD_PAY, 0);
    }

    /**
     * When the daily reward credit was last granted (the "ScheduleJobs" record of that job); 0 if
     * never.
     */
    public static long getLastDailyRewardTime() {
        return PrefsCache.getInstance("ScheduleJobs").prefs.getLong("daily_reward_credit_last_execute_time", 0L);
    }
}
