/*
 * Reports billing outcomes. A purchase is logged at once as a "bill_buy_success" analytics event.
 * A lost subscription, a purchase and each billing key event are each handed to a suspending
 * reporter on the IO dispatcher. Every call builds a new coroutine scope, so the launched work
 * isn't tied to any lifecycle and nothing here cancels it.
 */
package qr.barcode.scanner.billing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.core.Analytics3;
import app.core.BillingCallback;
import app.core.BillingProduct;

public final class AppBillingReporter implements BillingCallback {
    @Override
    public void onVipLost() {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AppBillingCallbackOnVipLostKt.onVipLost(continuation));
    }

    @Override
    public void onVipPurchased(String str, BillingProduct product) {
        // A capacity of 3 matches the most pairs the event can carry: from, offerId and result.
        ArrayList items = new ArrayList(3);
        Pair pair = new Pair<>("from", str);
        items.add(pair);
        MapBuilder mapBuilder = new MapBuilder();
        // A null product or a blank id drops that key rather than logging an empty value; for
        // example offerId "  " with planId "p1" yields only from and result=p1.
        String offerId = product != null ? product.getOfferId() : null;
        if (offerId != null) {
            if (StringsKt.isBlank(offerId)) {
                offerId = null;
            }
            if (offerId != null) {
                mapBuilder.put("offerId", offerId);
            }
        }
        // The plan id is logged under the key "result", not "planId".
        String planId = product != null ? product.planId : null;
        if (planId != null) {
            if (StringsKt.isBlank(planId)) {
                planId = null;
            }
            if (planId != null) {
                mapBuilder.put("result", planId);
            }
        }
        // The optional entries are appended after "from", so "from" stays the first pair in the
        // bundle.
        items.addAll(Arrays.asList(((Collection) MapsKt.toList(mapBuilder.build())).toArray(new Pair[0])));
        Analytics3.logEventWithParams("bill_buy_success", BundleKt.bundleOf((Pair[]) items.toArray(new Pair[items.size()])));
        // The analytics event is logged before this launch, so it is recorded even if the
        // follow-up reporting fails.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AppBillingCallbackOnVipPurchasedKt.onVipPurchased(continuation));
    }

    @Override
    public void reportBillingKeyEvent(String str, Map map) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AppBillingKeyEventReporterReportBillingKeyEventKt.reportBillingKeyEvent(str, map, (kotlin.coroutines.Continuation) continuation));
    }
}
