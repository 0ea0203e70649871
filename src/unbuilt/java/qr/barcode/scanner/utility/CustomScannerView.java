/*
 * Scanner view that adds pinch-to-zoom and a custom viewfinder on top of the ML scanner view.
 * onTouchEvent tracks the distance between the first two pointers. On each move it steps the
 * camera zoom by one level, up when the fingers spread and down when they close, clamped to the
 * camera's range, and then passes the event to the parent view.
 */
package qr.barcode.scanner.utility;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.MotionEvent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.ViewFinder;

import qr.barcode.scanner.mlkit.MLScannerView;

public class CustomScannerView extends MLScannerView {
    /**
     * Pointer distance at the last pinch event; 0 until a second finger goes down.
     */
    public float lastPinchDistance = 0.0f;
    /**
     * Set on every pinch move that reaches the camera, even when the zoom level stays the same.
     */
    public boolean zoomChanged = false;


    public CustomScannerView(Context context) {
        super(context);

        new Handler();
        setClickable(true);
    }

    /**
     * Reads only pointers 0 and 1, so the event must carry at least two pointers.
     */
    public static float pointerDistance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public final ViewFinder createViewFinderView(Context context) {
        return new CustomViewFinderView(context);

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (event.getPointerCount() > 1) {
            if (action == MotionEvent.ACTION_POINTER_DOWN) {
                lastPinchDistance = pointerDistance(event);
            } else if (action == MotionEvent.ACTION_MOVE) {
                Camera camera = getCamera();
                if (camera != null) {
                    try {
                        Camera.Parameters p = camera.getParameters();
                        int maxZoom = p.getMaxZoom();
                        int newZoom = p.getZoom();
                        float newDist = pointerDistance(event);
                        // Zoom moves one level per move event however far the fingers travelled,
                        // and equal distances leave it unchanged. Example: zoom 5 of max 10 with
                        // fingers spreading becomes 6.
                        if (newDist > lastPinchDistance) {
                            if (newZoom < maxZoom) newZoom++;
                        } else if (newDist < lastPinchDistance) {
                            if (newZoom > 0) newZoom--;
                        }
                        lastPinchDistance = newDist;
                        zoomChanged = true;
                        p.setZoom(newZoom);

                        camera.setParameters(p);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
