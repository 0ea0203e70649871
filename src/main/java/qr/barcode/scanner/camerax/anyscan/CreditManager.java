/*
 * Ties a camera screen to the stored scan credit. Building one gets the app-wide credit repository
 * and starts a collector on the fragment that calls back into this object. updateCreditLayout
 * shows the remaining credit in the fragment's bound view and may trigger a reward ad when credit
 * runs low. showNoCreditNotice picks between a VIP prompt and a stored flag. The static flags and
 * lazily built config values belong to the class, so every instance shares them.
 */
package qr.barcode.scanner.camerax.anyscan;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import app.core.AdManager;
import app.core.CameraViewBindings;
import app.core.CreditRepository;
import app.core.CreditRules;
import app.core.RecommendCards;
import app.core.ScannerPrefs;
import app.core.CreditConfigSupplier;

import qr.barcode.scanner.ScannerApp;

import qr.barcode.scanner.camerax.CameraFragment;
import qr.barcode.scanner.widgets.CreditLayout;

public final class CreditManager {
    public static boolean widgetRewardPending;
    public static boolean creditShown;
    public static final Lazy maxCredit = LazyKt.lazy(new CreditConfigSupplier(5));
    public static final Lazy defaultCredit = LazyKt.lazy(new CreditConfigSupplier(6));
    public static final Lazy lazyValueSeven = LazyKt.lazy(new CreditConfigSupplier(7));
    public final CameraFragment fragment;
    public final CreditRepository creditStore;

    public CreditManager(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
        Application application = ScannerApp.instance;
        Intrinsics.checkNotNullExpressionValue(application, "getApp(...)");
        this.creditStore = CreditRepository.Companion.getInstance(application);
        // The collector is tied to the fragment, so it must start only after both fields above are
        // set.
        new CreditCollector(this).launchIn(cameraFragment);
    }

    public final void showNoCreditNotice() {
        Fragment host = this.fragment;
        // The VIP prompt shows when credit is unavailable or there is no connection. Only when
        // both checks pass is the "scan_nocredit" preference set to true instead.
        if (!CreditRules.isCreditAvailable() || !CreditRules.isConnected()) {
            RecommendCards.maybeShowVip(host.requireActivity(), "scan_nocredit");
        } else {
            ScannerPrefs.putBooleanPref(ScannerApp.instance, "scan_nocredit", true);
        }
    }

    public final void updateCreditLayout() {
        int coins = ScannerPrefs.getRemainingCredit();
        CameraFragment cameraFragment = this.fragment;
        CameraViewBindings cameraViewBindings = cameraFragment.binding;
        Intrinsics.checkNotNull(cameraViewBindings);
        CreditLayout creditLayout = (CreditLayout) cameraViewBindings.valueView;
        creditLayout.setCoinCount(coins);
        // The offer state receives true only on the first call for a given fragment, because the
        // next line sets the flag. Every later call passes false.
        creditLayout.updateOfferState(!cameraFragment.isInitialized);
        cameraFragment.isInitialized = true;
        // Credit is read again rather than reusing coins. At 1 or 0 remaining, for example, the
        // auto-reward ad slot is asked to show.
        if (ScannerPrefs.getRemainingCredit() <= 1) {
            AdManager.forSlot(ScannerApp.instance, "slot_vip_auto_reward").show(ScannerApp.instance);
        }
    }
}
