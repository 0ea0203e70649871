/*
 * Supplies one remote-config number per instance, chosen by index at invoke time, with a fallback
 * when the remote value is unset or out of range. Each call reads RemoteConfig again, so after a
 * new config fetch the next invoke returns the new value. Any other index throws.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import qr.barcode.scanner.camerax.anyscan.CreditManager;

/**
 * CreditManager's remote-config values (cases 5-7 of ValueSupplier2, moved here unchanged): 5 the
 * maximum credit, 6 the initial credit, 7 the widget pop threshold.
 */
public final class CreditConfigSupplier implements Function0 {
    public final int index;

    public CreditConfigSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 5:
                // A non-positive max_credit from remote config falls back to 30.
                long maxCredit = RemoteConfig.getLong("max_credit");
                // E.g. a max_credit of 0 or -4 becomes null here and so gives 30, while 50 gives
                // 50. The narrowing cast to int wraps values above Integer.MAX_VALUE.
                Long maxCreditValue = Long.valueOf(maxCredit);
                maxCreditValue = maxCredit > 0 ? maxCreditValue : null;
                return Integer.valueOf((int) (maxCreditValue != null ? maxCreditValue.longValue() : 30L));
            case 6:
                // An initial_credit of 0 falls back to 5, and -1 means the maximum credit
                // (CreditManager.maxCredit) instead.
                int initialCredit = (int) RemoteConfig.getLong("initial_credit");
                // Trace: 12 gives 12, 0 gives 5, -1 gives the current value of
                // CreditManager.maxCredit, and any other negative value such as -3 is returned as
                // it is.
                return Integer.valueOf(initialCredit != -1 ? initialCredit != 0 ? initialCredit : 5 : ((Number) CreditManager.maxCredit.getValue()).intValue());
            case 7:
                // A non-positive threshold falls back to 3.
                long popThreshold = RemoteConfig.getLong("conf_widget_pop_th");
                Long popThresholdValue = Long.valueOf(popThreshold);
                popThresholdValue = popThreshold > 0 ? popThresholdValue : null;
                // Unlike cases 5 and 6, this case returns a Long, so callers must unbox a long.
                // E.g. 0 gives 3 and 10 gives 10.
                return Long.valueOf(popThresholdValue != null ? popThresholdValue.longValue() : 3L);
            default:
                // An unknown index fails only when invoke is called, not when the supplier is
                // constructed.
                throw new IllegalArgumentException("CreditConfigSupplier case " + this.index);
        }
    }
}
