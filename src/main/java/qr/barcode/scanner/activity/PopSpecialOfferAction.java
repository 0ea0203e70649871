/*
 * When invoked, compares the activity's stored paywall config with the one PaywallManager
 * currently holds. Only if they differ does it store the current config on the activity and launch
 * the special offer with the config captured when this callback was made.
 */
package qr.barcode.scanner.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.core.PayWallConfig;
import app.core.PaywallManager;

public final class PopSpecialOfferAction implements Function0<Unit> {
    public final VipActivity activity;
    public final PayWallConfig offerResult;

    public PopSpecialOfferAction(VipActivity vipActivity, PayWallConfig payWallConfig) {
        this.activity = vipActivity;
        this.offerResult = payWallConfig;
    }

    @Override
    public final Unit invoke() {
        VipActivity vipActivity = this.activity;
        PayWallConfig payWallConfig = vipActivity.payWallConfig;
        // payWallConfig must be set on the activity before this runs; a missing one is reported by name.
        if (payWallConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payWallConfig");
            throw null;
        }
        PayWallConfig.Companion.getClass();
        if (!payWallConfig.equals(PaywallManager.getCurrentPaywallConfig())) {
            // Stored before launching, so a repeat invoke against the same current config finds
            // the two equal and does not launch again.
            vipActivity.payWallConfig = PaywallManager.getCurrentPaywallConfig();
            vipActivity.launchSpecialOffer(this.offerResult);
        }
        return Unit.INSTANCE;
    }
}
