package qr.barcode.scanner.billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.builders.MapBuilder;

import app.core.Analytics3;
import app.core.App;
import app.core.AppDispatchers;
import app.core.BillingCallback;
import app.core.BillingProduct;
import app.core.CollectionConverters;
import app.core.CoroutineLauncher;
import app.core.Coroutines;
import app.core.InternalLogger;
import app.core.LoggerFactory;
import app.core.MapUtil;
import app.core.PairListBuilder;
import app.core.StringUtils;

/**
 * Turns billing callbacks into analytics events and background tasks.
 */
public final class AppBillingReporter implements BillingCallback {
    @Override
    public void onVipLost() {
        InternalLogger internalLogger = LoggerFactory.instance;
        CoroutineLauncher.launch(App.createScope(AppDispatchers.background), new AppBillingCallback$onVipLost$1(2, null));
    }

    @Override
    public void onVipPurchased(String str, BillingProduct product) {
        // Initial capacity of 3 fits "from" plus the optional offerId and result entries.
        PairListBuilder pairBuilder = new PairListBuilder(3);
        Pair pair = new Pair<>("from", str);
        ArrayList items = pairBuilder.items;
        items.add(pair);
        MapBuilder mapBuilder = new MapBuilder();
        // offerId and planId are added only when they are present and not blank, so the event
        // never carries empty values.
        String offerId = product != null ? product.getOfferId() : null;
        if (offerId != null) {
            if (StringUtils.isBlank(offerId)) {
                offerId = null;
            }
            if (offerId != null) {
                mapBuilder.put("offerId", offerId);
            }
        }
        String planId = product != null ? product.planId : null;
        if (planId != null) {
            if (StringUtils.isBlank(planId)) {
                planId = null;
            }
            if (planId != null) {
                // The plan id is reported under the key "result", not "planId".
                mapBuilder.put("result", planId);
            }
        }
        // Copies the optional entries after "from" so that they all go out in one event.
        pairBuilder.addAll(((Collection) CollectionConverters.toPairList(mapBuilder.i())).toArray(new Pair[0]));
        Analytics3.logEventWithParams("bill_buy_success", MapUtil.mapOf((Pair[]) items.toArray(new Pair[items.size()])));
        InternalLogger internalLogger = LoggerFactory.instance;
        CoroutineLauncher.launch(App.createScope(AppDispatchers.background), new AppBillingCallback$onVipPurchased$1(2, null));
    }

    @Override
    public void reportBillingKeyEvent(String str, Map map) {
        Coroutines.runTask(new AppBillingKeyEventReporter$reportBillingKeyEvent$1(str, map, null));
    }
}
