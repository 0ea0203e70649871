/*
 * Runs one of two callbacks chosen by kind, which each constructor fixes, and both write the
 * shared boolean ref. Kind 0 latches the flag from a scroll node's enabled state and returns its
 * negation. Kind 1 grants a configured credit amount once per calendar day, capped at maxCredit,
 * and sets the flag when credit was added.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import qr.barcode.scanner.ScannerApp;

import qr.barcode.scanner.camerax.CameraFragment;
import qr.barcode.scanner.camerax.anyscan.CreditManager;

public final class RewardLambda implements Invokable {

    public final Ref.BooleanRef changed;
    /**
     * Set to 0 by the one-argument constructor and 1 by the two-argument one; the default branch
     * handles 1.
     */
    public final int kind;

    public RewardLambda(Ref.BooleanRef ref) {
        this.kind = 0;
        this.changed = ref;
    }

    @Override // app.core.Invokable
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                ValueProvider provider = (ValueProvider) p0;
                // Once true the flag stays true, so later calls skip getEnabled and keep returning
                // false.
                if (!changed.element) {
                    changed.element = ((androidx.compose.foundation.gestures.ScrollableContainerNode) (Object) provider).getEnabled();
                }
                return !changed.element;
            default:
                // Grants the configured credit at most once per calendar day, capped at the maximum
                String config = (String) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(config, "config");
                // At or above maxCredit nothing happens and the last-run time is not written, so a
                // grant can still come later that day once credit drops.
                if (ScannerPrefs.getRemainingCredit() < ((Number) CreditManager.maxCredit.getValue()).intValue()) {
                    String str = config.concat("_last_execute_time");
                    long j = PrefsCache.getInstance("ScheduleJobs").prefs.getLong(str, 0L);
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(j);
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTimeInMillis(jCurrentTimeMillis);
                    // Fields 1 and 6 are YEAR and DAY_OF_YEAR, so any different calendar day
                    // qualifies; a missing key reads as 0, i.e. 1970, which differs from today.
                    if (calendar.get(1) != calendar2.get(1) || calendar.get(6) != calendar2.get(6)) {
                        int iD = (int) RemoteConfig.getLong(config);
                        if (iD > 0) {
                            int remainingCredit = ScannerPrefs.getRemainingCredit() + iD;
                            int iIntValue = ((Number) CreditManager.maxCredit.getValue()).intValue();
                            // Example: credit 3, reward 5, max 6 gives 8, which is capped to 6.
                            if (remainingCredit > iIntValue) {
                                remainingCredit = iIntValue;
                            }
                            ScannerPrefs.putIntPref(ScannerApp.instance, "remaining_credit", remainingCredit, true);
                            if (!Billing.isPurchased()) {
                                ToastPool.showToastResource(R.string.daily_reward_has_arrived);
                            }
                            changed.element = true;
                        }
                        // Written even when the configured amount is 0 or less, so that day is
                        // used up without any credit.
                        PrefsCache.getInstance("ScheduleJobs").prefs.edit().putLong(str, jCurrentTimeMillis).apply();
                    }
                }
                return Unit.INSTANCE;
        }
    }

    public RewardLambda(CameraFragment host, Ref.BooleanRef ref) {
        this.kind = 1;
        this.changed = ref;
    }
}
