package app.core;

import android.graphics.drawable.Drawable;

import java.util.Arrays;

import qr.barcode.scanner.camerax.view.CameraFinderView;
import qr.barcode.scanner.widgets.ZoomSliderController;

public final class ZoomScaleListener implements Invokable {
    public final int mode;
    public final CameraZoomController owner;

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
                cameraZoomController.applyZoom(progress, true);
                float scale = 1.0f;
                LifecycleBoundController lifecycleBoundController = cameraZoomController.camera;
                if (lifecycleBoundController != null) {
                    CameraSession session = lifecycleBoundController.camera.session;
                    LiveValue zoomState = session == null ? null : session.delegate.getRoot();
                    ZoomRange zoomState2 = zoomState == null ? null : (ZoomRange) zoomState.getValue();
                    if (zoomState2 != null) {
                        // Interpolates exponentially between the minimum and maximum zoom ratio.
                        float minRatio = zoomState2.getMinRatio();
                        scale = ((float) Math.pow(zoomState2.getMaxRatio() / minRatio, progress)) * minRatio;
                    }
                }
                ZoomSliderController zoomSlider = cameraZoomController.zoomSlider;
                String scaleText = String.format("", Arrays.copyOf(new Object[]{Float.valueOf(scale)}, 1)).concat("");
                y63.f(scaleText, "scale");
                Drawable thumb = zoomSlider.slider.getThumb();
                SpeedBadgeDrawable speedBadgeDrawable = thumb instanceof SpeedBadgeDrawable ? (SpeedBadgeDrawable) thumb : null;
                if (speedBadgeDrawable != null) {
                    speedBadgeDrawable.label = scaleText;
                    speedBadgeDrawable.invalidateSelf();
                }
                return zn6.a;
            default:
                ZoomRange zoomState3 = (ZoomRange) obj;
                CameraZoomController cameraZoomController2 = this.owner;
                if (!cameraZoomController2.focusing) {
                    float minRatio2 = zoomState3.getMinRatio();
                    float baseFraction = ((1.0f / minRatio2) - 1.0f) / ((zoomState3.getMaxRatio() / minRatio2) - 1.0f);
                    CameraFinderView finderView = cameraZoomController2.finderView;
                    finderView.baseZoomFraction = baseFraction;
                    finderView.postDelayed(new ZoomControllerTask(cameraZoomController2, 0), 100L);
                    cameraZoomController2.zoomSlider.setLinearRatio(zoomState3.getLinearRatio());
                    cameraZoomController2.focusing = true;
                }
                return zn6.a;
        }
    }
}
