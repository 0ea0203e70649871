/*
 * Opens the rewarded-video dialog, an EarnCreditFragment set up through its public fields and
 * shown on the activity's fragment manager, and logs which caller asked for it. showVipDialog only
 * picks a delay from two stored counters, then calls showRewardDialog with reward type 1 and no
 * reason or source name.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.fragment.EarnCreditFragment;

/**
 * The rewarded-video offer dialog shown instead of the VIP screen (RecommendCards.maybeShowVip).
 * (Moved out of the R8-merged AppHelper, where they were showVipRewardDialog / showRewardDialog.)
 */
public final class ScannerDialogs {
    private ScannerDialogs() {
    }

    public static void showRewardDialog(FragmentActivity fragmentActivity, String from, int rewardType, String reason, String sourceDisplayName, long delayMillis) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(from, "from");
        // An empty remote "slot_vip_auto_reward" turns the offer off. The method returns before
        // the fragment is built, so neither the dialog nor the "reward_dialog_show" event happens.
        if (RemoteConfig.getString("slot_vip_auto_reward").length() == 0) {
            return;
        }
        EarnCreditFragment earnCreditFragment = new EarnCreditFragment();
        earnCreditFragment.rewardType = rewardType;
        earnCreditFragment.reason = reason;
        earnCreditFragment.sourceDisplayName = sourceDisplayName;
        earnCreditFragment.delayMillis = delayMillis;
        earnCreditFragment.show(fragmentActivity.getSupportFragmentManager(), null);
        Analytics3.logEvent("reward_dialog_show", kotlin.collections.MapsKt.mapOf(new Pair<>("from", from)));
    }

    /** A user who was rewarded before and saw the VIP screen before waits 3 s, others 5 s. */
    public static void showVipDialog(FragmentActivity fragmentActivity, String source) {
        long delayMillis;
        // Both counters must be positive for the shorter wait. Example: rewarded_cnt 2 with a pop
        // count of 1 gives 3000 ms, while a zero in either counter gives 5000 ms.
        if (ScannerPrefs.getIntPref(ScannerApp.instance, "rewarded_cnt", 0) <= 0 || ScannerPrefs.getVipDialogPopCount() <= 0L) {
            delayMillis = 5000L;
        } else {
            delayMillis = 3000L;
        }
        showRewardDialog(fragmentActivity, source, 1, null, null, delayMillis);
    }
}
