/*
 * Every check reads the stored flag again on each call, so a change that BillingProvider stores
 * shows at once. Only purchased keeps its first answer, even if the user buys or loses premium
 * later in the same process. The many named checks all return that one answer, so callers cannot
 * disagree about it.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

import pixie.ai.network.AiLoader;
import qr.barcode.scanner.ScannerApp;

/**
 * The user's premium state as every ad, credit and unlock check reads it: the state that
 * BillingProvider stores ("has_purchase_ad_free") after the store's purchases are processed.
 * Nothing else writes it.
 */
public abstract class Billing {
    /** Premium as it stood when first read in this process. */
    public static final Lazy<Boolean> purchased = LazyKt.lazy(Billing::isPremium);
    /** The install runs where the AI SDK's environment check refuses it. */
    public static final Lazy<Boolean> isBlack = LazyKt.lazy(() -> !AiLoader.checkEnv(ScannerApp.instance));

    public static boolean isPremium() {
        return ScannerPrefs.hasPurchasedAdFree();
    }

    public static boolean isVip() {
        return isPremium();
    }

    public static boolean isPro() {
        return isPremium();
    }

    public static boolean isPurchased() {
        return isPremium();
    }

    public static boolean isActive() {
        return isPremium();
    }

    public static boolean isAdFree() {
        return isPremium();
    }

    /** Deep learning is on by default for paying users only. */
    public static boolean isDeepLearnDefault() {
        return isPremium();
    }

    /** Tokens of the purchases held ("gp_token"); empty while unpaid. */
    public static String pid() {
        // BillingProvider stores several tokens joined with ';', e.g. "tA;tB", and compares the
        // whole string to decide whether the purchases changed.
        return ScannerPrefs.getStringPref(ScannerApp.instance, "gp_token", "");
    }
}
