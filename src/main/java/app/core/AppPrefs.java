/*
 * Reads two paywall keys through ScannerPrefs on the application instance and turns absent or
 * empty values into fixed fallbacks.
 */
package app.core;

import kotlin.text.StringsKt;

import qr.barcode.scanner.ScannerApp;

/** Paywall state kept in the app's preferences (pref_scanner). */
public final class AppPrefs {

    private AppPrefs() {
    }

    /** The id of the paywall last shown; "first" when none is stored or the stored one is blank. */
    public static String getCurrentPaywall() {
        String value = ScannerPrefs.getStringPref(ScannerApp.instance, "cur_paywall", null);
        // A null becomes "" first so the blank check covers it too; a stored "  " likewise yields
        // "first".
        String ret = value == null ? "" : value;
        return StringsKt.isBlank(ret) ? "first" : ret;
    }

    /** Comma-joined ids of the paywalls shown so far; "default" when nothing is stored. */
    public static String getPaywallHistory() {
        String value = ScannerPrefs.getStringPref(ScannerApp.instance, "paywall_history", "default");
        // The null check means even a null result from the preference read yields "default".
        return value == null ? "default" : value;
    }
}
