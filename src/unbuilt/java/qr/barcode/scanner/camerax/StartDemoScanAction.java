package qr.barcode.scanner.camerax;

import app.core.CoroutineBuilders;
import app.core.Supplier;
import app.core.zn6;

public final class StartDemoScanAction implements Supplier {
    public final CameraFragment fragment;

    public StartDemoScanAction(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override // app.core.Supplier
    public final Object invoke() {
        CameraFragment cameraFragment = this.fragment;
        cameraFragment.prepareDemoScan();
        // Same sequence as the click listener: synchronous preparation first, then the demo
        // coroutine in the fragment's lifecycle scope.
        CoroutineBuilders.launch(androidx.lifecycle.a_2.a(cameraFragment), null, null, new CameraFragment$startDemoScan$1(cameraFragment, null), 3);
        // Supplier contract requires a return value; the unit singleton is returned.
        return zn6.a;
    }
}
