/*
 * A Supplier with two modes that share one camera fragment and one scan result. Mode 0 builds a
 * mode-1 copy of itself and hands it, wrapped in a CameraSwitchTask, to the preview layout's
 * finishLoading. Any other mode charges one credit to non-VIP users, vibrates if the preference
 * allows, opens the scan detail screen and clears the view model's busy flag.
 */
package app.core;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.VibrateUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.anyscan.AnyscanDetailActivity;
import qr.barcode.scanner.camerax.CameraFragment;
import qr.barcode.scanner.camerax.anyscan.CreditManager;
import qr.barcode.scanner.camerax.view.PreviewLayout;

public final class CreditRefreshAction implements Supplier {
    public final int mode;
    public final CameraFragment camera;
    public final AutoLayoutPlan callback;

    public CreditRefreshAction(CameraFragment cameraFragment, AutoLayoutPlan result, int mode) {
        this.mode = mode;
        this.camera = cameraFragment;
        this.callback = result;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AutoLayoutPlan callback = this.callback;
        CameraFragment camera = this.camera;
        switch (this.mode) {
            case 0:
                // Mode 0 does no credit or navigation work itself; the mode-1 action it creates
                // does that later.
                CreditRefreshAction action = new CreditRefreshAction(camera, callback, 1);
                CameraViewBindings bindings = camera.binding;
                // The fragment's binding must be set here, or checkNotNull throws.
                Intrinsics.checkNotNull(bindings);
                ((PreviewLayout) bindings.strokeLabel).finishLoading(new CameraSwitchTask(8, action, camera));
                return unit;
            default:
                CreditManager creditManager = camera.creditManager;
                if (creditManager == null) {
                    // Reaching this point with no creditManager assigned throws instead of
                    // continuing.
                    Intrinsics.throwUninitializedPropertyAccessException("creditManager");
                    throw null;
                }
                if (!Billing.isVip()) {
                    // The credit is decremented and floored at zero, so a stored 0 stays 0 instead
                    // of becoming -1.
                    int credit = ScannerPrefs.getRemainingCredit() - 1;
                    if (credit < 0) {
                        credit = 0;
                    }
                    ScannerApp scannerApp = ScannerApp.instance;
                    // The new count is written to "remaining_credit" first, and only then is the
                    // credit layout refreshed.
                    ScannerPrefs.putIntPref(scannerApp, "remaining_credit", credit, true);
                    creditManager.updateCreditLayout();
                }
                int i = ScannerPrefs.DEFAULT_INT;
                ScannerApp scannerApp2 = ScannerApp.instance;
                Context context = scannerApp2;
                // Vibration is on by default when the "vibrate_on_scan" key has never been stored.
                if (context.getSharedPreferences("pref_scanner", 0).getBoolean("vibrate_on_scan", true)) {
                    VibrateUtils.vibrate(80L);
                }
                FragmentActivity activity = camera.getActivity();
                // If the fragment has no activity, the detail screen is skipped, but the busy flag
                // is still cleared below.
                if (activity != null) {
                    AnyscanDetailActivity.Companion companion = AnyscanDetailActivity.Companion;
                    ScanDetailLauncher.openScanDetail(activity, callback, null, 4);
                }
                // The busy flag is cleared whether or not the user is VIP and whether or not the
                // detail screen opened.
                camera.getViewModel().setBusy(false);
                return unit;
        }
    }
}
