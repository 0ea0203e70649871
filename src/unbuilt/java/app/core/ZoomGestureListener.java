package app.core;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.canhub.cropper.CropOverlayView;

import kotlin.Pair;

import qr.barcode.scanner.camerax.view.CameraFinderView;

/**
 * Kind 0 drives camera zoom from a pinch; any other kind resizes the crop window around the
 * gesture focus.
 */
public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener{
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
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detector, "detector");
                CameraFinderView cameraFinderView = (CameraFinderView) this.target;
                boolean scaleInProgress = cameraFinderView.scaling;
                boolean handled = false;
                if (scaleInProgress) {
                    float currentSpan = detector.getCurrentSpan();
                    float spanDelta = Math.abs(currentSpan - cameraFinderView.lastSpan);
                    boolean zoomIn = true;
                    if (currentSpan - cameraFinderView.lastSpan <= 0.0f) {
                        zoomIn = false;
                    }
                    float previousZoom = cameraFinderView.scaleFactor;
                    // Spans that move under 5 px are ignored, and the baseline span is kept, so
                    // small jitter builds up until it passes the threshold.
                    if (spanDelta > 5.0f) {
                        float newZoom = previousZoom;
                        if (zoomIn) {
                            float maxZoom = 1.0f;
                            float zoom = previousZoom;
                            // Each qualifying event changes linear zoom by 0.03, clamped to 0 to
                            // 1; for example, 0.99 goes to 1.0 and not 1.02.
                            for (int i = 0; i < 1; i++) {
                                if (zoom != maxZoom) {
                                    zoom += 0.03f;
                                    if (zoom > maxZoom) {
                                        zoom = maxZoom;
                                    }
                                }
                            }
                            newZoom = zoom;
                        } else {
                            float zoom = previousZoom;
                            for (int i2 = 0; i2 < 1; i2++) {
                                if (zoom != 0.0f) {
                                    zoom -= 0.03f;
                                    if (zoom < 0.0f) {
                                        zoom = 0.0f;
                                    }
                                }
                            }
                            newZoom = zoom;
                        }
                        cameraFinderView.scaleFactor = newZoom;
                        // The zoom is applied only when the clamped value actually changed, so
                        // events at a limit make no camera call.
                        if (newZoom != previousZoom) {
                            ScaleListener scaleListener = cameraFinderView.scaleListener;
                            if (scaleListener != null) {
                                ((ImageFrameProcessor) scaleListener).owner.applyZoom(newZoom, false);
                            }
                        }
                        cameraFinderView.lastSpan = currentSpan;
                        handled = true;
                    }
                }
                return handled;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detector, "detector");
                CropOverlayView cropOverlayView = (CropOverlayView) this.target;
                com.canhub.cropper.e cropWindow = cropOverlayView.g;
                com.canhub.cropper.e cropWindowRef = cropOverlayView.g;
                RectF rect = cropWindow.g();
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();
                float currentSpanY = detector.getCurrentSpanY() / 2.0f;
                float currentSpanX = detector.getCurrentSpanX() / 2.0f;
                float top = focusY - currentSpanY;
                float left = focusX - currentSpanX;
                float right = focusX + currentSpanX;
                float bottom = focusY + currentSpanY;
                // The new rectangle is applied only if it is non-empty horizontally and lies
                // within the crop bounds; otherwise the event is still consumed.
                if (left < right && top <= bottom && left >= 0.0f && right <= cropWindowRef.c() && top >= 0.0f && bottom <= cropWindowRef.b()) {
                    rect.set(left, top, right, bottom);
                    cropWindowRef.a.set(rect);
                    cropOverlayView.invalidate();
                }
                return true;
            }
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detector, "detector");
                CameraFinderView cameraFinderView = (CameraFinderView) this.target;
                cameraFinderView.scaling = true;
                // Records the starting span, which serves as the baseline for the 5 px threshold.
                cameraFinderView.lastSpan = detector.getCurrentSpan();
                return true;
            }
            default:
                return super.onScaleBegin(detector);
        }
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detector, "detector");
                Pair[] pairArr = new Pair[2];
                CameraFinderView cameraFinderView = (CameraFinderView) this.target;
                // Logs the final linear zoom once per gesture.
                cameraFinderView.scaling = false;
                Float density = cameraFinderView.scaleFactor;
                pairArr[0] = new Pair("linearZoom", density);
                pairArr[1] = new Pair("from", "gesture");
                Analytics3.logEvent("scan_zoomed", kotlin.collections.MapsKt.mapOf(pairArr));
                super.onScaleEnd(detector);
                break;
            }
            default:
                super.onScaleEnd(detector);
                break;
        }
    }
}
