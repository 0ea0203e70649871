/*
 * Computes the crop rectangle inside a captured bitmap that matches the on-screen scan area. A
 * bound from the subtitle BoundsView, when set, is used instead of the finder view's capture rect.
 * The computed rect is then passed through fixRect with the bitmap's width and height. Each call
 * logs the inputs and the result to Crashlytics.
 */
package qr.barcode.scanner.camerax

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size
import androidx.camera.view.PreviewView
import app.core.CaptureRectUtils
import qr.barcode.scanner.camerax.view.CameraFinderView
import qr.barcode.scanner.widgets.BoundsView
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CameraFragmentOnCapture1(private val receiver: CameraFragment) :
    Function2<Bitmap, Int, Rect> {
    override fun invoke(p1: Bitmap, p2: Int): Rect {
        val rotation = p2
        val bitmap = p1
        var barrier = (receiver.binding!!.subtitleView as BoundsView).currentBound

        val computeFinderRect = if (barrier == null) {
            CaptureRectUtils.computeFinderRectWithDegree(
                receiver.binding!!.listView as PreviewView,
                (receiver.binding!!.footerView as CameraFinderView).getCaptureRect(),
                Size(
                    bitmap.width,
                    bitmap.height
                ),
                rotation
            )
        } else {
            // A drawn bound is mapped with rotation 0, not the frame's rotation.
            CaptureRectUtils.computeFinderRectWithDegree(
                receiver.binding!!.listView as PreviewView,
                barrier,
                Size(
                    bitmap.width,
                    bitmap.height
                ),
                0
            )
        }

        val finderRect = CaptureRectUtils.fixRect(
            computeFinderRect,
            bitmap.width,
            bitmap.height
        )
        // Used only for the log line, so it shows the finder rect when no bound was set.
        if (barrier == null) {
            barrier = (receiver.binding!!.footerView as CameraFinderView).getCaptureRect()
        }
        val msg = "computeFinderRect ${bitmap.width}x${bitmap.height} $barrier -> $finderRect, $rotation degree"

        FirebaseCrashlytics.getInstance().log(msg)
        // A difference means fixRect changed the rect; it is recorded as a non-fatal exception,
        // but the fixed rect is still returned.
        if (computeFinderRect != finderRect) {
            Log.w("CameraFragment", "invalid $computeFinderRect -> $finderRect")
            FirebaseCrashlytics.getInstance().recordException(Exception("invalid $computeFinderRect -> $finderRect"))
        }
        return finderRect
    }
}
