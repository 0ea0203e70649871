/*
 * Scale gesture listener that, through its default branch, replaces a crop overlay's rectangle
 * with one centred on the gesture focus and sized by the current finger spans. A rectangle that
 * fails the bounds check is ignored. The begin and end callbacks defer to the base listener.
 */
package app.core;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.canhub.cropper.CropOverlayView;

/**
 * Resizes the crop window around the gesture focus (kind 0, the camera's pinch zoom, is in
 * FinderZoomGestureListener).
 */
public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener{
    /**
     * Selects the branch in each callback. Every callback here has only a default branch, so all
     * kinds act the same.
     */
    public final int kind;
    public final View target;

    public ZoomGestureListener(int kind, View target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        switch (this.kind) {
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detector, "detector");
                CropOverlayView cropOverlayView = (CropOverlayView) this.target;
                com.canhub.cropper.e cropWindow = cropOverlayView.g;
                com.canhub.cropper.e cropWindowRef = cropOverlayView.g;
                RectF rect = cropWindow.g();
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();
                // Half of each span is used so the rectangle is centred on the focus. Example:
                // focus (100, 200) with X span 60 and Y span 40 gives left 70, right 130, top 180,
                // bottom 220.
                float currentSpanY = detector.getCurrentSpanY() / 2.0f;
                float currentSpanX = detector.getCurrentSpanX() / 2.0f;
                float top = focusY - currentSpanY;
                float left = focusX - currentSpanX;
                float right = focusX + currentSpanX;
                float bottom = focusY + currentSpanY;
                // The rectangle needs positive width and non-negative height. It must also lie
                // between 0 and c() across and between 0 and b() down. Otherwise the overlay is
                // left as it was, yet true is still returned, so the event counts as handled.
                if (left < right && top <= bottom && left >= 0.0f && right <= cropWindowRef.c() && top >= 0.0f && bottom <= cropWindowRef.b()) {
                    rect.set(left, top, right, bottom);
                    cropWindowRef.a.set(rect);
                    // invalidate() schedules a redraw so the new rectangle shows.
                    cropOverlayView.invalidate();
                }
                return true;
            }
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        switch (this.kind) {
            default:
                // Defers to the base listener, which accepts the gesture by returning true.
                return super.onScaleBegin(detector);
        }
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        switch (this.kind) {
            default:
                super.onScaleEnd(detector);
                break;
        }
    }
}
