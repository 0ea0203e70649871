/*
 * Each invoke casts target to a Context and argument to a CameraFinderView, then builds a new
 * ScaleGestureDetector whose pinch events go to a FinderZoomGestureListener for that view. Any
 * other types throw ClassCastException.
 */
package app.core

import android.content.Context
import android.view.ScaleGestureDetector
import qr.barcode.scanner.camerax.view.CameraFinderView

/**
 * Builds the camera finder's pinch-zoom detector on first use (kind 7 of SwitchTask, moved here
 * unchanged but for the listener, kind 0 of ZoomGestureListener, now FinderZoomGestureListener).
 */
class ScaleDetectorSupplier(val target: Any?, val argument: Any?) : Supplier {
    override fun invoke(): Any? {
                val context = target as Context
                val cameraFinderView = argument as CameraFinderView
                val listener = FinderZoomGestureListener(cameraFinderView)
                return ScaleGestureDetector(context, listener)
    }
}
