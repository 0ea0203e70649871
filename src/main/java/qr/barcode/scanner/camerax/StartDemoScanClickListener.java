/*
 * Click listener that does the same on every tap of any view it is attached to: it readies the
 * held camera fragment for a demo scan, then launches it.
 */
package qr.barcode.scanner.camerax;

import android.view.View;


public final class StartDemoScanClickListener implements View.OnClickListener {
    public final CameraFragment fragment;

    public StartDemoScanClickListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        cameraFragment.prepareDemoScan();
        StartDemoScanKt.launchDemoScan(cameraFragment);
    }
}
