/*
 * Wraps a camera fragment as a no-argument callback: each call readies the fragment for a demo
 * scan, then launches it, and returns Unit as a Kotlin function value must.
 */
package qr.barcode.scanner.camerax;

import app.core.Supplier;
import kotlin.Unit;

public final class StartDemoScanAction implements Supplier {
    public final CameraFragment fragment;

    public StartDemoScanAction(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // app.core.Supplier
    public final Object invoke() {
        CameraFragment cameraFragment = this.fragment;
        cameraFragment.prepareDemoScan();
        StartDemoScanKt.launchDemoScan(cameraFragment);
        return Unit.INSTANCE;
    }
}
