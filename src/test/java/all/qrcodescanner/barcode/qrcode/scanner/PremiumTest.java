/*
 * Checks premium status through the app's billing code, with StoreBillingClient as the billing
 * client that BillingProvider hands out. One test records a subscription purchase and expects
 * several effects: premium, an acknowledged purchase, the VIP icon on history's remove-ads item
 * and a working plant capture. The other test drops the purchases, reconnects, and expects premium
 * lost and the special offer shown. Billing results are delivered through the main looper, so each
 * store action is followed by idling it.
 */
package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import androidx.appcompat.widget.Toolbar;
import app.core.Billing;
import app.core.BillingProvider;
import app.core.SettingsHolder;
import app.core.StoreBillingClient;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.fragment.HistoryFragment;
import qr.barcode.scanner.fragment.SpecialOfferFragment;
import qr.barcode.scanner.network.BackendStandIn;

/** A purchase that the store reports makes the user premium through the app's own billing code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PremiumTest {
    @After
    public void tearDown() {
        // Stops BackendStandIn after each test, failed ones included, so no test inherits it.
        BackendStandIn.stop();
    }

    /** The store's billing service, connected, as the app's billing client. */
    static StoreBillingClient store() {
        Application app = RuntimeEnvironment.getApplication();
        StoreBillingClient store = (StoreBillingClient) BillingProvider.getInstance(app).getBillingManager().getBillingClient();
        // Idling runs whatever billing setup is pending on the main looper before the client is
        // handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return store;
    }

    @Test
    public void aRecordedPurchaseMakesTheUserPremium() throws Exception {
        StoreBillingClient store = store();
        assertFalse(Billing.isPremium());
        store.recordPurchase(SettingsHolder.getInstance().subscriptionProductId, "subs");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Billing.isPremium());
        // The first stored purchase must be marked acknowledged once premium has been granted.
        assertTrue(((JSONObject) store.getPurchases().values().iterator().next()).getBoolean("acknowledged"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navigationBar.findViewWithTag("tab_history").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HistoryFragment history = (HistoryFragment) main.getSupportFragmentManager().findFragmentByTag("tab_history");
        MenuItem removeAds = ((Toolbar) history.requireView().findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_remove_ads);
        // The item's icon is compared by the resource it was created from.
        assertEquals(R.drawable.icon_vip, shadowOf(removeAds.getIcon()).getCreatedFromResId());

        Intent detail = CameraHost.capturePlant();
        assertNotNull(detail);
        // The -1 default makes a missing remaining_credit key fail instead of pass.
        assertEquals(3, RuntimeEnvironment.getApplication().getSharedPreferences("pref_scanner", 0).getInt("remaining_credit", -1));
    }

    @Test
    public void aLostPurchaseMakesTheUserUnpaidWithTheRecallOffer() {
        StoreBillingClient store = store();
        store.recordPurchase(SettingsHolder.getInstance().subscriptionProductId, "subs");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Billing.isPremium());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The subscription ends; the app learns it when it next asks the store (at start, or on restore).
        store.losePurchases();
        // Reconnecting makes the app query the store again, which now holds no purchases.
        BillingProvider.getInstance(main).connectOnMainThread();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Billing.isPremium());
        // The offer fragment is looked up with its simple class name as tag.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(SpecialOfferFragment.class.getSimpleName()));
    }
}
