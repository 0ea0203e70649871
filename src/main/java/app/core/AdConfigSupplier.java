/*
 * Returns one remote-config threshold for AdPolicy. Case 0 gives a long count, cases 1 and 2 give
 * intervals converted from seconds to milliseconds, and case 3 gives a float. Each case reads its
 * own key and replaces a zero or negative config value with a fixed default. An index outside 0 to
 * 3 throws IllegalArgumentException.
 */
package app.core;

/**
 * AdPolicy's remote-config thresholds (cases 0-3 of ConfigSupplier, moved here unchanged); the
 * int passed at construction picks which value invoke() reads.
 */
public final class AdConfigSupplier implements Supplier {
    public final int caseIndex;

    public AdConfigSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0:
                long historyTopAdTh;
                // The value is boxed so one null check covers a non-positive value. For example, a
                // config of -5 becomes null and 100000 is returned, while 250 is returned as is.
                Long historyTopAdThValue = Long.valueOf(RemoteConfig.getLong("conf_history_top_ad_th"));
                long historyTopAdThRaw = historyTopAdThValue.longValue();
                // Zero or a negative config value counts as unset, so the default of 100000 is
                // used.
                if (historyTopAdThRaw <= 0) {
                    historyTopAdThValue = null;
                }
                if (historyTopAdThValue != null) {
                    historyTopAdTh = historyTopAdThValue.longValue();
                } else {
                    historyTopAdTh = 100000L;
                }
                return Long.valueOf(historyTopAdTh);
            case 1:
                long fullFreqSec;
                // The default is applied before the unit conversion, so a config of 12 gives 12000
                // and an unset value gives 30000.
                Long fullFreqSecValue = Long.valueOf(RemoteConfig.getLong("conf_full_freq_sec"));
                long fullFreqSecRaw = fullFreqSecValue.longValue();
                if (fullFreqSecRaw <= 0) {
                    fullFreqSecValue = null;
                }
                if (fullFreqSecValue != null) {
                    fullFreqSec = fullFreqSecValue.longValue();
                } else {
                    fullFreqSec = 30;
                }
                // The config value is in seconds and the result is in milliseconds; the default of
                // 30 becomes 30000.
                return Long.valueOf(fullFreqSec * 1000);
            case 2:
                long highFreqSec;
                Long highFreqSecValue = Long.valueOf(RemoteConfig.getLong("conf_high_freq_sec"));
                long highFreqSecRaw = highFreqSecValue.longValue();
                if (highFreqSecRaw <= 0) {
                    highFreqSecValue = null;
                }
                if (highFreqSecValue != null) {
                    highFreqSec = highFreqSecValue.longValue();
                } else {
                    highFreqSec = 5;
                }
                // Same rule as the full frequency: a value of zero or less becomes 5, which gives
                // 5000 milliseconds.
                return Long.valueOf(highFreqSec * 1000);
            case 3:
                // The float config is widened to double for the check and narrowed back to float
                // on return, so a value such as 2.5 passes through unchanged.
                double highPaid = RemoteConfig.getFloat("conf_ad_high_paid");
                float highPaidFloat;
                Double highPaidValue = Double.valueOf(highPaid);
                double highPaidRaw = ((Number) highPaidValue).doubleValue();
                // A value that is missing, zero or negative all end up here and are replaced by
                // 100.0f.
                if (highPaidRaw <= 0.0d) {
                    highPaidValue = null;
                }
                if (highPaidValue != null) {
                    highPaidFloat = (float) highPaidValue.doubleValue();
                } else {
                    highPaidFloat = 100.0f;
                }
                return Float.valueOf(highPaidFloat);
            default:
                // The message carries the index; for example, case 7 gives "AdConfigSupplier case
                // 7".
                throw new IllegalArgumentException("AdConfigSupplier case " + caseIndex);
        }
    }
}
