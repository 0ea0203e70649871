/*
 * Reacts to camera zoom events in one of two modes chosen at construction. Mode 0 receives slider
 * progress in 0..1, applies it to the camera, converts it to a zoom ratio and shows that ratio on
 * the slider thumb badge. Any other mode receives a ZoomState and, only while the owner is not yet
 * focusing, seeds the finder view and slider from it, schedules a center autofocus and then sets
 * the focusing flag. That flag makes the second mode do its setup once until the owner clears it.
 */
package app.core;

import android.graphics.drawable.Drawable;

import java.util.Arrays;

import androidx.camera.core.ZoomState;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.camerax.view.CameraFinderView;
import qr.barcode.scanner.widgets.ZoomSliderController;

public final class ZoomScaleListener implements Invokable {
    public final int mode;
    public final CameraZoomController owner;

    /**
     * Mode 0 expects Float progress values and any other mode expects ZoomState values; the wrong
     * type fails with ClassCastException.
     */
    public ZoomScaleListener(CameraZoomController cameraZoomController, int i) {
        this.mode = i;
        this.owner = cameraZoomController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                float progress = ((Float) obj).floatValue();
                CameraZoomController cameraZoomController = this.owner;
                // The zoom is applied before the label is computed, so the label reflects the
                // camera's current min and max range.
                cameraZoomController.applyZoom(progress, true);
                // Stays 1.0 when there is no camera or no zoom state yet, so the badge then reads
                // 1.0x.
                float scale = 1.0f;
                androidx.camera.core.Camera lifecycleBoundController = cameraZoomController.getCamera();
                if (lifecycleBoundController != null) {
                    LiveData zoomState = lifecycleBoundController.getCameraInfo().getZoomState();
                    ZoomState zoomState2 = zoomState == null ? null : (ZoomState) zoomState.getValue();
                    if (zoomState2 != null) {
                        // Interpolates exponentially between the minimum and maximum zoom ratio.
                        float minRatio = zoomState2.getMinZoomRatio();
                        // Example: min 1, max 8, progress 0.5 gives 8^0.5 × 1 ≈ 2.83.
                        scale = ((float) Math.pow(zoomState2.getMaxZoomRatio() / minRatio, progress)) * minRatio;
                    }
                }
                ZoomSliderController zoomSlider = cameraZoomController.getZoomSlider();
                // The default locale decides the decimal separator, so 2.83 can show as "2.8x" or
                // "2,8x".
                String scaleText = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(scale)}, 1)).concat("x");
                Intrinsics.checkNotNullParameter(scaleText, "scale");
                Drawable thumb = zoomSlider.slider.getThumb();
                // The label is updated only when the thumb is a SpeedBadgeDrawable; any other
                // thumb is left as it is.
                SpeedBadgeDrawable speedBadgeDrawable = thumb instanceof SpeedBadgeDrawable ? (SpeedBadgeDrawable) thumb : null;
                if (speedBadgeDrawable != null) {
                    speedBadgeDrawable.label = scaleText;
                    speedBadgeDrawable.invalidateSelf();
                }
                return Unit.INSTANCE;
            default:
                ZoomState zoomState3 = (ZoomState) obj;
                CameraZoomController cameraZoomController2 = this.owner;
                // Skipped once focusing is set, so later zoom-state changes do not repeat this
                // setup.
                if (!cameraZoomController2.getFocusing()) {
                    float minRatio2 = zoomState3.getMinZoomRatio();
                    // Gives where ratio 1.0 falls on a linear scale from min to max; for example,
                    // min 0.5 and max 4 give (2 − 1) / (8 − 1) ≈ 0.143.
                    float baseFraction = ((1.0f / minRatio2) - 1.0f) / ((zoomState3.getMaxZoomRatio() / minRatio2) - 1.0f);
                    CameraFinderView finderView = cameraZoomController2.getFinderView();
                    finderView.baseZoomFraction = baseFraction;
                    // The 100 ms delay posts the autofocus after the finder view has taken the new
                    // fraction.
                    finderView.postDelayed(() -> CameraZoomController.autoFocusCenter(cameraZoomController2), 100L);
                    cameraZoomController2.getZoomSlider().setLinearRatio(zoomState3.getLinearZoom());
                    cameraZoomController2.setFocusing(true);
                }
                return Unit.INSTANCE;
        }
    }
}
