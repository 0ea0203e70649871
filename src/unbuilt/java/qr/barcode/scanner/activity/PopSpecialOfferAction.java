package qr.barcode.scanner.activity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.core.PayWallConfig;
import app.core.PaywallManager;
import app.core.au9;
import app.core.ij2;
import app.core.y63;
import app.core.zn6;

/**
 * Callback that replaces the activity's paywall config with the current one and launches the
 * special-offer flow only when the config has changed.
 */
public final class PopSpecialOfferAction implements ij2 {
    public final VipActivity activity;
    public final PayWallConfig offerResult;

    public PopSpecialOfferAction(VipActivity vipActivity, PayWallConfig payWallConfig) {
        this.activity = vipActivity;
        this.offerResult = payWallConfig;
    }

    @Override
    public final Object invoke() {
        VipActivity vipActivity = this.activity;
        PayWallConfig payWallConfig = vipActivity.payWallConfig;
        // payWallConfig must be set on the activity before this runs; y63.k reports it by name.
        if (payWallConfig == null) {
            y63.k("payWallConfig");
            throw null;
        }
        PayWallConfig.Companion.getClass();
        if (!payWallConfig.equals(PaywallManager.getCurrentPaywallConfig())) {
            // The config is updated before launching, so a repeat call with no further change does
            // not relaunch the offer.
            vipActivity.payWallConfig = PaywallManager.getCurrentPaywallConfig();
            au9.c(LifecycleOwnerKt.getLifecycleScope(vipActivity), null, null, new VipActivity$popSpecialOffer$res$1$1(this.offerResult, vipActivity, null), 3);
        }
        return zn6.a;
    }
}
