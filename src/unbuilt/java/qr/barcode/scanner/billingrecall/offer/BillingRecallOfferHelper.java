package qr.barcode.scanner.billingrecall.offer;

import androidx.datastore.preferences.protobuf.n;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.core.App;
import app.core.AppDispatchers;
import app.core.AppServices;
import app.core.BillingManager;
import app.core.BillingProduct;
import app.core.ComposeEmpty;
import app.core.CoroutineScopeWrapper;
import app.core.Coroutines;
import app.core.InternalLogger;
import app.core.JobFactory;
import app.core.JobHandle;
import app.core.LoggerFactory;
import app.core.OfferDialogHelper;
import app.core.PaywallConfig;
import app.core.PaywallManager;
import app.core.ProductConfig;
import app.core.RecallAction;
import app.core.SettingsHolder;
import app.core.StringUtils;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.activity.VipActivity;

public abstract class BillingRecallOfferHelper {
    public static final CoroutineScopeWrapper scope;

    static {
        JobHandle job = JobFactory.create();
        InternalLogger internalLogger = LoggerFactory.instance;
        scope = App.createScope(n.e(job, AppDispatchers.background));
    }

    /**
     * Tries the loyalty special-offer dialog first; if it is not shown, the VIP screen opens with
     * source "billing_recall_inapp".
     */
    public static void showSpecialOffer(FragmentActivity fragmentActivity, RecallAction action) {
        Object match;
        PaywallConfig.Companion.getClass();
        PaywallConfig paywallConfig = PaywallManager.getLoyaltyPaywallConfig();
        if (OfferDialogHelper.showSpecialOffer(fragmentActivity, "billing_recall_".concat(action.actionId), paywallConfig, null)) {
            ScannerApp scannerApp = ScannerApp.instance;
            ScannerApp app = AppServices.getApp();
            BillingManager billingManager = BillingManager.provider.get(app);
            Object productIdValue = action.params.get("productId");
            String productId = productIdValue instanceof String ? (String) productIdValue : null;
            // A non-String, missing or blank productId uses the default product id.
            if (productId != null) {
                if (StringUtils.isBlank(productId)) {
                    productId = null;
                }
                if (productId == null) {
                    ProductConfig.Companion.getClass();
                    productId = SettingsHolder.getInstance().defaultProductId;
                }
            } else {
                ProductConfig.Companion.getClass();
                productId = SettingsHolder.getInstance().defaultProductId;
            }
            Object planIdValue = action.params.get("planId");
            String planId = planIdValue instanceof String ? (String) planIdValue : null;
            Object offerIdValue = action.params.get("offerId");
            String offerId = offerIdValue instanceof String ? (String) offerIdValue : null;
            // Prefer the purchasable product matching the action's product, plan and offer
            Iterator it = ((Iterable) billingManager.products.getValue()).iterator();
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
                BillingProduct candidate = (BillingProduct) match;
                // A null planId or offerId acts as a wildcard; productId must always match.
                if (Objects.equals(candidate.productId, productId) && (planId == null || Objects.equals(candidate.planId, planId))) {
                    if (offerId == null || Objects.equals(candidate.getOfferId(), offerId)) {
                        break;
                    }
                }
            }
            BillingProduct product = (BillingProduct) match;
            // When nothing matches, the paywall's default plan is reported; product may still end
            // up null if no paywall product has that plan.
            if (product == null) {
                // Otherwise use the paywall's default plan
                ArrayList products = paywallConfig.getProducts();
                Iterator it2 = products.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        product = null;
                        break;
                    }
                    Object next = it2.next();
                    if (Objects.equals(((BillingProduct) next).planId, paywallConfig.defaultPlanId)) {
                        product = (BillingProduct) next;
                        break;
                    }
                }
            }
            // The show event is reported only when the offer dialog actually appeared.
            BillingRecallSpecialOfferFragment$reportOpActionEvent$1 reportTask = new BillingRecallSpecialOfferFragment$reportOpActionEvent$1("op_action_show", action, product, paywallConfig, null);
            Coroutines.launch(scope, null, null, reportTask, 3);
            return;
        }
        String vipTag = VipActivity.TAG;
        ComposeEmpty.openVip(fragmentActivity, "billing_recall_inapp", false);
    }
}
