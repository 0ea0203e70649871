/*
 * Maps the finder view's capture rect onto a captured bitmap of the given size and rotation, then
 * passes it through fixRect against the bitmap's width and height. Unlike
 * CameraFragmentOnCapture1, it ignores any drawn bound and logs nothing.
 */
package qr.barcode.scanner.camerax

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size
import androidx.camera.view.PreviewView
import app.core.CaptureRectUtils
import qr.barcode.scanner.camerax.view.CameraFinderView
import qr.barcode.scanner.widgets.BoundsView

class CameraFragmentOnCapture2(private val receiver: CameraFragment) :
    Function2<Bitmap, Int, Rect> {
    override fun invoke(p1: Bitmap, p2: Int): Rect {
        return CaptureRectUtils.fixRect(
            CaptureRectUtils.computeFinderRectWithDegree(
                receiver.binding!!.listView as PreviewView,
                (receiver.binding!!.footerView as CameraFinderView).getCaptureRect(),
                Size(
                    p1.width,
                    p1.height
                ),
                p2
            ),
            p1.width,
            p1.height
        )
    }
}
