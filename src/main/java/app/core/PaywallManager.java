/*
 * Tracks which paywall configuration is current and how much of its time is left, keeping its
 * state in the scanner's shared preferences. recordPaywallShown switches the current id, stamps
 * "paywall_start" with the current time and adds the id to a comma-separated history.
 * getPaywallTimeLeft later measures elapsed time against that stamp. Config lookups go through
 * PaywallConfigs by name and fall back to "first" when no current id is set.
 */
package app.core;

import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;

import qr.barcode.scanner.ScannerApp;

public final class PaywallManager {

    public static void recordPaywallShown(PayWallConfig config) {
        String paywallId = config.name;
        String curPaywallId = AppPrefs.getCurrentPaywall();
        // Showing the already current paywall again writes nothing, so its countdown keeps running
        // from the first stamp.
        if (!curPaywallId.equals(paywallId)) {
            int i = ScannerPrefs.DEFAULT_INT;
            ScannerApp scannerApp = ScannerApp.instance;
            ScannerPrefs.putStringPref(ScannerApp.instance, "cur_paywall", paywallId);
            long currentTimeMillis = System.currentTimeMillis();
            ScannerPrefs.putLongPref(ScannerApp.instance, "paywall_start", currentTimeMillis, false);
            String str = AppPrefs.getPaywallHistory();
            // This is a case-sensitive substring test on the whole history string, so an id
            // already found anywhere in it is not appended again.
            if (!StringsKt.contains(str, paywallId, false)) {
                String paywallHistory = AppPrefs.getPaywallHistory() + "," + paywallId;
                ScannerPrefs.putStringPref(ScannerApp.instance, "paywall_history", paywallHistory);
            }
        }
    }


    public static long getPaywallTimeLeft() {
        long j = getCurrentPaywallConfig().duration;
        // A negative configured duration returns -1 instead of a countdown.
        if (j >= 0) {
            long expirationTime = System.currentTimeMillis();
            int i = ScannerPrefs.DEFAULT_INT;
            ScannerApp scannerApp = ScannerApp.instance;
            long sessionTime = ScannerApp.instance.getSharedPreferences("pref_scanner", 0).getLong("paywall_start", 0L);
            // Time left is the duration minus the milliseconds since the stamp, floored at 0. For
            // example, a 60000 ms duration stamped 45000 ms ago gives 15000, and one stamped 90000
            // ms ago gives 0. With no stamp stored, the start reads as 0, so the elapsed time is
            // the whole epoch time.
            long remTime = j - (expirationTime - sessionTime);
            if (remTime < 0) {
                remTime = 0;
            }
            return remTime;
        }
        return -1;
    }


    public static PayWallConfig getCurrentPaywallConfig() {
        String current = AppPrefs.getCurrentPaywall();
        // A blank id, meaning empty or whitespace only, selects the "first" config.
        return PaywallConfigs.INSTANCE.get(StringsKt.isBlank(current) ? "first" : current);
    }


    public static PayWallConfig getLoyaltyPaywallConfig() {
        return PaywallConfigs.INSTANCE.get("loyalty");
    }


    public static PayWallConfig getWelcomePaywallConfig() {
        return PaywallConfigs.INSTANCE.get("welcome");
    }


    public static boolean isPaywallShown(PayWallConfig config) {
        String str = AppPrefs.getPaywallHistory();
        return StringsKt.contains(str, config.name, false);
    }

    public final KSerializer<PayWallConfig> serializer() {
        return PayWallConfigSerializer.INSTANCE;
    }

}
