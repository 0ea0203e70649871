package qr.barcode.scanner.camerax.anyscan;

import android.app.Application;

import app.core.AdManager;
import app.core.App;
import app.core.CameraViewBindings;
import app.core.CoroutineBuilders;
import app.core.CreditRepository;
import app.core.CreditRules;
import app.core.LazyValue;
import app.core.PrefsHelper;
import app.core.RecommendCards;
import app.core.ScannerPrefs;
import app.core.ValueSupplier2;
import app.core.y63;

import qr.barcode.scanner.camerax.CameraFragment;
import qr.barcode.scanner.widgets.CreditLayout;

public final class CreditManager {
    public static boolean flag;
    public static final LazyValue lazyValueFive = kotlin.a_2.b(new ValueSupplier2(5));
    public static final LazyValue lazyValueSix = kotlin.a_2.b(new ValueSupplier2(6));
    public static final LazyValue lazyValueSeven = kotlin.a_2.b(new ValueSupplier2(7));
    public final CameraFragment fragment;
    public final CreditRepository creditStore;

    public CreditManager(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
        Application application = App.getApp();
        y63.e(application, "getApp(...)");
        this.creditStore = CreditRepository.Companion.getInstance(application);
        // Starts collecting credit updates in the fragment's lifecycle scope, so collection stops
        // when that lifecycle ends.
        CoroutineBuilders.launch(androidx.lifecycle.a_2.a(cameraFragment), null, null, new CreditManager$1(this, null), 3);
    }

    public final void showNoCreditNotice() {
        androidx.fragment.app.b_2 host = this.fragment;
        // When credit is unavailable or the device is offline, the VIP offer may be shown;
        // otherwise only the "scan_nocredit" preference flag is recorded.
        if (!CreditRules.isCreditAvailable() || !CreditRules.isConnected()) {
            RecommendCards.maybeShowVip(host.U(), "scan_nocredit");
        } else {
            PrefsHelper.putBoolean(host.U(), "scan_nocredit", true);
        }
    }

    public final void updateCreditLayout() {
        int coins = ScannerPrefs.getRemainingCredit();
        CameraFragment cameraFragment = this.fragment;
        CameraViewBindings cameraViewBindings = cameraFragment.binding;
        // Binding must exist here; this check throws if the view is already destroyed.
        y63.c(cameraViewBindings);
        CreditLayout creditLayout = (CreditLayout) cameraViewBindings.valueView;
        creditLayout.setCoinCount(coins);
        // The offer state receives true only on the first call for this fragment, because
        // isInitialized is set right after.
        creditLayout.updateOfferState(!cameraFragment.isInitialized);
        cameraFragment.isInitialized = true;
        // At one remaining credit or fewer, including zero or negative, the auto-reward slot is
        // shown on every layout update.
        if (ScannerPrefs.getRemainingCredit() <= 1) {
            AdManager.forSlot(App.getApp(), "slot_vip_auto_reward").show(App.getApp());
        }
    }
}
