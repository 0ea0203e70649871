// Stand-in for the app's purchase state as read from Google Play Billing, which cannot be reached here.
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for the app's purchase state as read from Google Play Billing, which cannot be reached
 * here. It answers unpaid: no subscription, no ad-free purchase. Only a test's own call to
 * {@link #setPurchaseForTest(boolean)} may set a purchase.
 */
public abstract class Billing {
    private static volatile boolean testPurchase = false;

    /** Purchase state, read on each access. */
    public static final Lazy<Boolean> purchased = new Lazy<Boolean>() {
        @Override
        public Boolean getValue() {
            return testPurchase;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }
    };
    /** No install is flagged as black-listed by the stand-in. */
    public static final Lazy<Boolean> isBlack = LazyKt.lazy(() -> false);

    /** For tests only: sets or clears a purchase. */
    public static void setPurchaseForTest(boolean value) {
        testPurchase = value;
    }

    public static boolean isPremium() {
        return testPurchase;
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

    /** Id of the active purchase; empty while unpaid. */
    public static String pid() {
        return "";
    }
}
