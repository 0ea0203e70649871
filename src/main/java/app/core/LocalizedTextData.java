/*
 * Turns a paywall text that may be a "key_" reference into display text using the application's
 * string resources. Plain text costs only a prefix check and is never looked up.
 */
package app.core;

import android.content.Context;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import qr.barcode.scanner.ScannerApp;

/**
 * Texts of paywall configs: a text starting with "key_" names one of the app's strings (fire and
 * clock keys put that emoji before it); any other text is shown as it is. An unknown key gives null.
 */
public final class LocalizedTextData {

    private LocalizedTextData() {
    }

    public static String getLocalizedString(String keyOrText) {
        // A null argument throws here, before any lookup.
        if (!keyOrText.startsWith("key_")) {
            return keyOrText;
        }
        // The application instance must be set before the first key is resolved; resources are
        // read again on every call.
        Context context = ScannerApp.instance;
        switch (keyOrText) {
            case "key_fire_best_offer":
                return "\ud83d\udd25 " + context.getString(R.string.best_offer);
            case "key_hot_offer":
                return context.getString(R.string.hot_offer);
            case "key_default_desc":
                return context.getString(R.string.join_premium);
            case "key_welcome_desc":
                return context.getString(R.string.welcome_offer_text);
            case "key_loyalty_desc":
                return context.getString(R.string.loyalty_offer_text);
            case "key_clock_50_off":
                return "\u23f0 " + context.getString(R.string.discount_50_off);
            // Same string as key_hot_offer with the fire emoji in front. A prefixed text with an
            // unknown key, such as "key_x", gives null, so callers must check the result.
            case "key_fire_hot_offer":
                return "\ud83d\udd25 " + context.getString(R.string.hot_offer);
            default:
                return null;
        }
    }
}
