package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.core.Billing;
import app.core.BillingManager;
import app.core.BillingProvider;
import app.core.PurchasesQueryTask;
import app.core.SettingsHolder;
import app.core.StoreBillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** BillingManager's branches: connection retries, purchase-query retries, acknowledgement. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    /**
     * A result carrying only a response code, which is all the retry-or-stop branches under test
     * look at.
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /**
     * Advances the main looper's clock by ms and runs whatever falls due in that span; no real
     * time passes.
     */
    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aFailedConnectionIsRetriedWithDoublingDelaysUpToTheLimit() {
        BillingManager manager = BillingProvider.getInstance(RuntimeEnvironment.getApplication()).getBillingManager();
        // Drains work that is already posted, so only the retry scheduled below runs in the timed
        // steps.
        pass(0);
        int[] connected = {0};
        BillingManager.ConnectionListener listener = manager.new ConnectionListener(() -> connected[0]++);
        // A failing setup schedules a reconnect that fires at 500 ms, not at 499 ms.
        // getRetryDelayMs already reads 1000, the doubled delay for the next attempt, and once the
        // reconnect runs the count is back to 0.
        listener.onBillingSetupFinished(result(3));
        assertEquals(1, manager.getRetryCount());
        assertEquals(1000L, manager.getRetryDelayMs());
        pass(499);
        assertEquals(0, connected[0]);
        pass(1);
        assertEquals(1, connected[0]);
        assertEquals(0, manager.getRetryCount());

        // With the count already at the limit, a disconnect schedules nothing: a full minute later
        // the connect action has still run only once.
        manager.setRetryCount(manager.getMaxRetries());
        listener.onBillingServiceDisconnected();
        pass(60_000);
        assertEquals(1, connected[0]);
    }

    @Test
    public void aRetryablePurchaseQueryFailureIsRetriedAndANonRetryableOneKeepsTheEntitlement() {
        BillingProvider provider = BillingProvider.getInstance(RuntimeEnvironment.getApplication());
        BillingManager manager = provider.getBillingManager();
        StoreBillingClient store = PremiumTest.store();
        store.recordPurchase(SettingsHolder.getInstance().subscriptionProductId, "subs");
        pass(0);
        assertTrue(Billing.isPremium());

        // Subscriptions unanswered (service unavailable): retried after 1 s, then the store's answer counts.
        manager.getSequenceTracker().setActiveId(7L);
        // The store forgets the purchase, so premium is dropped only by the retried query's fresh
        // empty answer and not by the failed one.
        store.losePurchases();
        // The task carries the active sequence id 7. Its first result succeeds and its second
        // fails, which leaves one retry pending and premium untouched until that retry runs.
        new PurchasesQueryTask(manager, 7L, result(0), Collections.emptyList(), result(2), Collections.emptyList()).invoke();
        assertEquals(1, manager.getRefreshRetryCount());
        assertNotNull(manager.getRetryPurchaseAck());
        assertTrue(Billing.isPremium());
        pass(1000);
        assertNull(manager.getSequenceTracker().getActiveId());
        assertEquals(0, manager.getRefreshRetryCount());
        assertFalse(Billing.isPremium());

        // Not retryable (item unavailable), or retries used up: the sequence ends, the stored state stays.
        store.recordPurchase(SettingsHolder.getInstance().subscriptionProductId, "subs");
        pass(0);
        // Code 4 is tried with no retries used, and code 2 with the retry count already at
        // getRetryRefreshPurchases. Both end the sequence at once and no later query runs: ten
        // seconds on, premium still holds although the store forgot the purchase.
        for (int code : new int[] {4, 2}) {
            manager.getSequenceTracker().setActiveId(8L);
            manager.setRefreshRetryCount(code == 2 ? manager.getRetryRefreshPurchases() : 0);
            store.losePurchases();
            new PurchasesQueryTask(manager, 8L, result(code), Collections.emptyList(), result(0), Collections.emptyList()).invoke();
            assertNull(manager.getSequenceTracker().getActiveId());
            pass(10_000);
            assertTrue(Billing.isPremium());
        }
    }

    @Test
    public void unacknowledgedPurchasesAreAcknowledgedAndARefusalIsLogged() throws Exception {
        BillingProvider provider = BillingProvider.getInstance(RuntimeEnvironment.getApplication());
        StoreBillingClient store = PremiumTest.store();
        store.recordPurchase(SettingsHolder.getInstance().subscriptionProductId, "subs");
        // Draining the looper lets the app's billing code acknowledge the recorded purchase, which
        // the store's JSON for it then shows.
        pass(0);
        assertTrue(((JSONObject) store.getPurchases().values().iterator().next()).getBoolean("acknowledged"));

        // A purchase the store does not hold: its acknowledgement is refused (item not owned) and logged.
        JSONObject unknown = new JSONObject().put("productId", SettingsHolder.getInstance().subscriptionProductId)
                .put("purchaseToken", "unknown-token").put("purchaseState", 0).put("acknowledged", false);
        // Clears earlier log lines so only the acknowledgement of this purchase can satisfy the
        // check below.
        ShadowLog.clear();
        provider.onPurchases(List.of(new Purchase(unknown.toString(), "")));
        pass(0);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("billing_ack_event") && log.msg.contains("message=8")));
    }
}
