/*
 * Helpers for billing recall actions. They build a plan/offer key from an action's params, and
 * they open the store's subscription management page for a product. They also start a view intent
 * without letting failures escape, and report a recover event on a background scope. The scope is
 * created once in the static initializer and shared by every report.
 */
package qr.barcode.scanner.billingrecall.offer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.datastore.preferences.protobuf.n;

import kotlin.Result;

import app.core.App;
import app.core.AppDispatchers;
import app.core.CoroutineScopeWrapper;
import app.core.Coroutines;
import app.core.FormatUtil;
import app.core.InternalLogger;
import app.core.JobFactory;
import app.core.JobHandle;
import app.core.LoggerFactory;
import app.core.ProductConfig;
import app.core.RecallAction;
import app.core.SettingsHolder;
import app.core.StringUtils;

public final class BillingRecallOfferUtils {
    public static final CoroutineScopeWrapper scope;

    static {
        JobHandle job = JobFactory.create();
        InternalLogger internalLogger = LoggerFactory.instance;
        scope = App.createScope(n.e(job, AppDispatchers.background));
    }

    /**
     * Returns "" when planId is missing, not a string, or blank. A missing offerId still keeps the
     * separator: planId "p1" alone gives "p1/", and with offerId "o2" it gives "p1/o2".
     */
    public static final String getPlanOfferKey(RecallAction action) {
        Object planIdValue = action.params.get("planId");
        String planId = planIdValue instanceof String ? (String) planIdValue : null;
        Object offerIdValue = action.params.get("offerId");
        String offerIdOrNull = offerIdValue instanceof String ? (String) offerIdValue : null;
        String offerId = offerIdOrNull != null ? offerIdOrNull : "";
        if (planId == null || (planId = StringUtils.isBlank(planId) ? null : planId) == null) {
            return "";
        }
        return FormatUtil.concat(planId, "/", offerId);
    }

    public static void openSubscriptionManagement(Activity activity, RecallAction action) {
        Object productIdValue = action.params.get("productId");
        String productId = productIdValue instanceof String ? (String) productIdValue : null;
        // A blank or absent productId falls back to the configured default product before it goes
        // into the sku query parameter.
        if (productId == null || (productId = StringUtils.isBlank(productId) ? null : productId) == null) {
            ProductConfig.Companion.getClass();
            productId = SettingsHolder.getInstance().defaultProductId;
        }
        Uri.Builder buildUpon = Uri.parse("https://play.google.com/store/account/subscriptions").buildUpon();
        buildUpon.appendQueryParameter("sku", productId);
        Uri build = buildUpon.appendQueryParameter("package", "all.qrcodescanner.barcode.qrcode.scanner").build();
        // Fall back to the general subscriptions page if the deep link can't be opened
        if (!tryStartActivity(activity, build)) {
            // If this second attempt also fails, nothing more happens and the caller isn't told.
            tryStartActivity(activity, Uri.parse("https://play.google.com/store/account/subscriptions"));
        }
    }

    /**
     * Returns true once the intent has started, and false for any throwable.
     * ActivityNotFoundException returns false directly, and any other failure is rethrown into the
     * inner catch, which also returns false.
     */
    public static boolean tryStartActivity(Activity activity, Uri uri) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
            return true;
        } catch (Throwable error) {
            Throwable failure = Result.a(kotlin.b_2.a(error));
            if (failure != null) {
                try {
                    if (failure instanceof ActivityNotFoundException) {
                        return false;
                    }
                    throw failure;
                } catch (Throwable rethrown) {
                    kotlin.b_2.a(rethrown);
                    return false;
                }
            }
            return false;
        }
    }

    public static void reportRecoverEvent(String str, RecallAction action) {
        // Launches the report and returns at once; the result isn't awaited.
        BillingRecallRecoverDialogFragment$reportRecoverEvent$1 reportTask = new BillingRecallRecoverDialogFragment$reportRecoverEvent$1(str, action, null);
        Coroutines.launch(scope, null, null, reportTask, 3);
    }
}
