/*
 * Decides whether each ad placement (interstitial, home, home bottom, app open, result, scan
 * pop-up, switch) may be shown now. Every check first rejects premium users. The checks then
 * compare usage counts and elapsed times against limits, which come from remote config or from
 * four lazily loaded config values. The open, result, scan pop and switch checks share a ramp
 * rule: once the stored last-full-ad-paid value reaches the ramp ratio, their time and usage
 * limits are skipped.
 */
package app.core;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.camerax.anyscan.CreditManager;
import qr.barcode.scanner.playinstall.PlayInstallGate;

public abstract class AdPolicy {
    public static boolean isAdShown;
    public static long lastAdTime;
    public static WeakReference activityRef;
    public static final CompletableDeferred<Unit> coroutineHandle = CompletableDeferredKt.CompletableDeferred((kotlinx.coroutines.Job) null);
    /**
     * Each config value is computed once, on its first getValue, by AdConfigSupplier chosen by
     * index 0 to 3; Lazy keeps that value for the rest of the process.
     */
    public static final Lazy homeScoreThreshold = LazyKt.lazy(new AdConfigSupplier(0));
    public static final Lazy openAdMinInterval = LazyKt.lazy(new AdConfigSupplier(1));
    public static final Lazy resultAdMinInterval = LazyKt.lazy(new AdConfigSupplier(2));
    public static final Lazy rampThreshold = LazyKt.lazy(new AdConfigSupplier(3));
    public static final ActivityTracker emptyCallback = new ActivityTracker(0);

    public static final boolean canShowInterstitial() {
        if (Billing.isPremium()) {
            return false;
        }
        // The minimum gap since lastAdTime is normally openAdMinInterval. When the
        // last-full-ad-paid value exceeds the ramp ratio, the smaller of the result and open
        // intervals is used instead. For example, with open 60000, result 30000 and a value above
        // the ratio, the limit is 30000, so 40000 ms after the last ad is allowed.
        if (System.currentTimeMillis() - lastAdTime < (ScannerPrefs.getLastFullAdPaid() > getRampRatio() ? Math.min(((Number) resultAdMinInterval.getValue()).longValue(), ((Number) openAdMinInterval.getValue()).longValue()) : ((Number) openAdMinInterval.getValue()).longValue())) {
            return false;
        }
        return true;
    }

    public static float getRampRatio() {
        return ((Number) rampThreshold.getValue()).floatValue();
    }

    public static boolean isHomeAdAllowed() {
        // The usage score is created plus scanned count. For example, 3 created + 4 scanned = 7
        // passes a threshold of 7 but fails one of 8.
        if (Billing.isPremium() || ScannerPrefs.getCreatedTimes() + ScannerPrefs.getScannedTimes() < ((Number) homeScoreThreshold.getValue()).longValue()) {
            return false;
        }
        return true;
    }

    public static boolean shouldShowHomeBottomAd() {
        // Either condition is enough: more scans than conf_home_bottom_th, or more than
        // conf_home_ad_ramp_sec seconds since first start. A first-start time of 0 or less turns
        // off the time path.
        if (!Billing.isPremium() && (ScannerPrefs.getScannedTimes() > RemoteConfig.getLong("conf_home_bottom_th") || (ScannerPrefs.getFirstAppStartTime() > 0 && System.currentTimeMillis() - ScannerPrefs.getFirstAppStartTime() > RemoteConfig.getLong("conf_home_ad_ramp_sec") * 1000))) {
            return true;
        }
        return false;
    }

    public static boolean shouldShowOpenAd() {
        ScannerApp app = ScannerApp.instance;
        // Gating, premium and a set CreditManager.creditShown block the open ad before any ramp
        // logic runs.
        if (PlayInstallGate.isAiGated(ScannerApp.instance) || Billing.isPremium() || CreditManager.creditShown) {
            return false;
        }
        // Below the ramp ratio two extra limits apply; at or above it the ad is allowed at once.
        if (ScannerPrefs.getLastFullAdPaid() < getRampRatio()) {
            if (System.currentTimeMillis() - ScannerPrefs.getFirstAppStartTime() < RemoteConfig.getLong("conf_open_ad_ramp_s") * 1000L) {
                return false;
            }
            // last_open_ad defaults to -1 when absent, which makes the elapsed time very large, so
            // the first open passes this interval check.
            if (System.currentTimeMillis() - ScannerApp.instance.getSharedPreferences("pref_scanner", 0).getLong("last_open_ad", -1L) < RemoteConfig.getLong("conf_open_ad_interval_s") * 1000L) {
                return false;
            }
            return true;
        }
        return true;
    }

    public static boolean shouldShowResultAd() {
        if (Billing.isPremium()) {
            return false;
        }
        // Same ramp pattern as shouldShowOpenAd, but the second gate compares the usage score with
        // conf_result_th_1840 instead of an interval.
        if (ScannerPrefs.getLastFullAdPaid() < getRampRatio()) {
            if (System.currentTimeMillis() - ScannerPrefs.getFirstAppStartTime() < RemoteConfig.getLong("conf_result_ramp_sec") * 1000) {
                return false;
            }
            int scanned = ScannerPrefs.getScannedTimes();
            if (ScannerPrefs.getCreatedTimes() + scanned < RemoteConfig.getLong("conf_result_th_1840")) {
                return false;
            }
        }
        return true;
    }

    public static boolean shouldShowScanPopAd() {
        if (Billing.isPremium()) {
            return false;
        }
        if (ScannerPrefs.getLastFullAdPaid() < getRampRatio()) {
            // Uses the same ramp seconds key as shouldShowResultAd; only the score threshold key
            // differs.
            if (System.currentTimeMillis() - ScannerPrefs.getFirstAppStartTime() < RemoteConfig.getLong("conf_result_ramp_sec") * 1000) {
                return false;
            }
            int scanned = ScannerPrefs.getScannedTimes();
            if (ScannerPrefs.getCreatedTimes() + scanned < RemoteConfig.getLong("conf_scan_pop_th")) {
                return false;
            }
        }
        return true;
    }

    public static boolean shouldShowSwitchAd() {
        if (Billing.isPremium()) {
            return false;
        }
        if (ScannerPrefs.getLastFullAdPaid() < getRampRatio()) {
            // Same shape again, with its own ramp seconds key and its own score threshold key.
            if (System.currentTimeMillis() - ScannerPrefs.getFirstAppStartTime() < RemoteConfig.getLong("conf_switch_ramp_sec") * 1000) {
                return false;
            }
            int scanned = ScannerPrefs.getScannedTimes();
            if (ScannerPrefs.getCreatedTimes() + scanned < RemoteConfig.getLong("conf_switch_full_th")) {
                return false;
            }
        }
        return true;
    }

    /** Whether a preloaded ad may be shown to the user now: never to paying users. */
    public static boolean shouldShowToUser(AdAdapter ad, int flags) {
        return ad != null && !Billing.isPremium();
    }
}
