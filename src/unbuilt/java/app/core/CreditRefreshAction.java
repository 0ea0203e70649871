package app.core;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.anyscan.AnyscanDetailActivity;
import qr.barcode.scanner.camerax.CameraFragment;
import qr.barcode.scanner.camerax.anyscan.CreditManager;
import qr.barcode.scanner.camerax.view.PreviewLayout;

public final class CreditRefreshAction implements Supplier {
    public final int mode;
    public final CameraFragment camera;
    public final AnyscanResult callback;

    public CreditRefreshAction(CameraFragment cameraFragment, AnyscanResult result, int mode) {
        this.mode = mode;
        this.camera = cameraFragment;
        this.callback = result;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AnyscanResult callback = this.callback;
        CameraFragment camera = this.camera;
        switch (this.mode) {
            case 0:
                CreditRefreshAction action = new CreditRefreshAction(camera, callback, 1);
                CameraViewBindings bindings = camera.binding;
                Intrinsics.checkNotNull(bindings);
                ((PreviewLayout) bindings.strokeLabel).finishLoading(new CameraSwitchTask(8, action, camera));
                return unit;
            default:
                CreditManager creditManager = camera.creditManager;
                if (creditManager == null) {
                    Intrinsics.throwUninitialized("creditManager");
                    throw null;
                }
                if (!Subscription.isActive()) {
                    int credit = ScannerPrefs.getRemainingCredit() - 1;
                    if (credit < 0) {
                        credit = 0;
                    }
                    ScannerApp scannerApp = ScannerApp.instance;
                    ScannerPrefs.putIntPref(AppServices.appContext(), "remaining_credit", credit, true);
                    creditManager.updateCreditLayout();
                }
                int i = ScannerPrefs.DEFAULT_INT;
                ScannerApp scannerApp2 = ScannerApp.instance;
                Context context = AppServices.appContext();
                if (context.getSharedPreferences("pref_scanner", 0).getBoolean("vibrate_on_scan", true)) {
                    Vibration.vibrate(80L);
                }
                FragmentActivity activity = camera.m();
                if (activity != null) {
                    DetailCompanion companion = AnyscanDetailActivity.Companion;
                    AnyscanNavigation.openDetail(activity, callback, null, 4);
                }
                camera.getViewModel().setBusy(false);
                return unit;
        }
    }
}
