/*
 * Shows a special-offer dialog for a billing recall action. When the dialog appears, it picks the
 * product the action stands for and reports an "op_action_show" event in the background. The
 * product is searched first among the billing provider's current products by the action's
 * productId, planId and offerId. If none matches, it is searched among the loyalty paywall's
 * available products by that paywall's default plan. If the dialog isn't shown, the generic VIP
 * screen is opened instead.
 */
package qr.barcode.scanner.billingrecall.offer;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import app.core.BillingProduct;
import app.core.BillingProvider;
import app.core.OfferDialogHelper;
import app.core.PayWallConfig;
import app.core.PaywallManager;
import app.core.RecallAction;
import app.core.SettingsHolder;
import app.core.VipLauncher;

import qr.barcode.scanner.ScannerApp;

public abstract class BillingRecallOfferHelper {
    /**
     * A SupervisorJob keeps one failed report from cancelling the shared scope and the reports
     * that follow; work runs on the IO dispatcher.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    public static void showSpecialOffer(FragmentActivity fragmentActivity, RecallAction action) {
        Object match;
        PayWallConfig paywallConfig = PaywallManager.getLoyaltyPaywallConfig();
        // The dialog id is the action id prefixed with "billing_recall_". The same paywall config
        // is reused for the fallback product lookup and for the report.
        if (OfferDialogHelper.showSpecialOffer(fragmentActivity, "billing_recall_".concat(action.actionId), paywallConfig, null)) {
            ScannerApp scannerApp = ScannerApp.instance;
            BillingProvider billingManager = BillingProvider.getInstance(scannerApp);
            // Param values are typed as Object, so anything other than a String counts as missing.
            Object productIdValue = action.params.get("productId");
            String productId = productIdValue instanceof String ? (String) productIdValue : null;
            if (productId != null) {
                // A blank or absent productId falls back to the configured subscription product.
                if (StringsKt.isBlank(productId)) {
                    productId = null;
                }
                if (productId == null) {
                    productId = SettingsHolder.getInstance().subscriptionProductId;
                }
            } else {
                productId = SettingsHolder.getInstance().subscriptionProductId;
            }
            Object planIdValue = action.params.get("planId");
            String planId = planIdValue instanceof String ? (String) planIdValue : null;
            Object offerIdValue = action.params.get("offerId");
            String offerId = offerIdValue instanceof String ? (String) offerIdValue : null;
            // Prefer the purchasable product matching the action's product, plan and offer
            Iterator it = ((Iterable) billingManager.getProducts().getValue()).iterator();
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
                BillingProduct candidate = (BillingProduct) match;
                if (Objects.equals(candidate.productId, productId) && (planId == null || Objects.equals(candidate.planId, planId))) {
                    if (offerId == null || Objects.equals(candidate.getOfferId(), offerId)) {
                        break;
                    }
                }
            }
            BillingProduct product = (BillingProduct) match;
            // The default-plan search ignores the action's productId and offerId entirely.
            if (product == null) {
                // Otherwise use the paywall's default plan
                ArrayList products = paywallConfig.getAvailableProducts();
                Iterator it2 = products.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        product = null;
                        break;
                    }
                    Object next = it2.next();
                    if (Objects.equals(((BillingProduct) next).planId, paywallConfig.defaultPlan)) {
                        product = (BillingProduct) next;
                        break;
                    }
                }
            }
            // The product may still be null here, and the report is sent with it anyway; the
            // lambda needs this effectively final copy.
            BillingProduct shown = product;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> ReportOpActionEventKt.reportOpActionEvent(coroutineScope, "op_action_show", action, shown, paywallConfig, continuation));
            return;
        }
        // Reached only when the offer dialog call returns false.
        VipLauncher.open(fragmentActivity, "billing_recall_inapp", false);
    }
}
