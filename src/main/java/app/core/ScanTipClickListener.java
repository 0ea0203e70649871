/*
 * Handles a tap on the camera's scan-tip button. It logs an analytics event tagged with the
 * current category's name, then asks the camera fragment to show the tip.
 */
package app.core;

import android.view.View;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import qr.barcode.scanner.camerax.CameraFragment;
import qr.barcode.scanner.data.category.CategoryData;

/**
 * The camera's scan-tip button (case 3 of ClickListener, moved here unchanged).
 */
public final class ScanTipClickListener implements View.OnClickListener {
    /**
     * Typed as Object but cast to CameraFragment on every click, so any other object fails with
     * ClassCastException when the button is tapped, not when the listener is built.
     */
    public final Object items;

    public ScanTipClickListener(Object items) {
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
                CameraFragment cameraFragment = (CameraFragment) items;
                Pair[] pairArr = new Pair[1];
                // Logs the current category before the tip is shown.
                pairArr[0] = new Pair("category", CategoryData.current.name);
                Analytics3.logEventWithParams("snap_tip_click", MapsKt.mapOf(pairArr));
                cameraFragment.showScanTip();
    }
}
