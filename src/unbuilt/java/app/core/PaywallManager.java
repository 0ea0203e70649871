package app.core;

import qr.barcode.scanner.ScannerApp;

public final class PaywallManager {

    /**
     * Records a paywall only when it differs from the current one, so showing the same paywall
     * again keeps its original start time.
     */
    public static void recordPaywallShown(PaywallConfig config) {
        String paywallId = config.id;
        String curPaywallId = AppPrefs.getCurrentPaywall();
        if (!curPaywallId.equals(paywallId)) {
            int i = ScannerPrefs.DEFAULT_INT;
            ScannerApp scannerApp = ScannerApp.instance;
            ScannerPrefs.putStringPref(AppServices.appContext(), "cur_paywall", paywallId);
            long currentTimeMillis = System.currentTimeMillis();
            ScannerPrefs.putLongPref(AppServices.appContext(), "paywall_start", currentTimeMillis, false);
            String str = AppPrefs.getPaywallHistory();
            // The history is one comma-joined string, and an id is appended only when it is not
            // already contained in it.
            if (!StringUtils.contains(str, paywallId, false)) {
                String paywallHistory = AppPrefs.getPaywallHistory() + "," + paywallId;
                ScannerPrefs.putStringPref(AppServices.appContext(), "paywall_history", paywallHistory);
            }
        }
    }


    /**
     * Returns -1 when the current config has a negative duration, otherwise the remaining
     * milliseconds clamped to 0. Example: duration 60000, started 70000 ms ago gives 0.
     */
    public static long getPaywallTimeLeft() {
        long j = getCurrentPaywallConfig().durationMs;
        if (j >= 0) {
            long expirationTime = System.currentTimeMillis();
            int i = ScannerPrefs.DEFAULT_INT;
            ScannerApp scannerApp = ScannerApp.instance;
            // A missing start time reads as 0, which makes the elapsed time huge and the remaining
            // time 0.
            long sessionTime = AppServices.appContext().getSharedPreferences("pref_scanner", 0).getLong("paywall_start", 0L);
            long remTime = j - (expirationTime - sessionTime);
            if (remTime < 0) {
                remTime = 0;
            }
            return remTime;
        }
        return -1;
    }


    public static PaywallConfig getCurrentPaywallConfig() {
        String current = AppPrefs.getCurrentPaywall();
        // A blank stored id falls back to the "first" config.
        return PaywallConfigs.INSTANCE.get(StringUtils.isBlank(current) ? "first" : current);
    }


    public static PaywallConfig getLoyaltyPaywallConfig() {
        return PaywallConfigs.INSTANCE.get("loyalty");
    }


    public static PaywallConfig getWelcomePaywallConfig() {
        return PaywallConfigs.INSTANCE.get("welcome");
    }


    public static boolean isPaywallShown(PaywallConfig config) {
        String str = AppPrefs.getPaywallHistory();
        return StringUtils.contains(str, config.id, false);
    }

    public final DataSerializer serializer() {
        return PaywallConfigSerializer.INSTANCE;
    }

}
