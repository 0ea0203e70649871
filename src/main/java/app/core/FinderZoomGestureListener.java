package app.core;

import android.view.ScaleGestureDetector;

import kotlin.Pair;

import qr.barcode.scanner.camerax.view.CameraFinderView;

/**
 * The camera finder's pinch zoom (kind 0 of ZoomGestureListener, moved here unchanged; that class
 * keeps the cropper's crop-window scaling).
 */
public final class FinderZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final Object target;

    public FinderZoomGestureListener(Object target) {
        super();
        this.target = target;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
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

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detector, "detector");
                CameraFinderView cameraFinderView = (CameraFinderView) this.target;
                cameraFinderView.scaling = true;
                // Records the starting span, which serves as the baseline for the 5 px threshold.
                cameraFinderView.lastSpan = detector.getCurrentSpan();
                return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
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
    }
}
