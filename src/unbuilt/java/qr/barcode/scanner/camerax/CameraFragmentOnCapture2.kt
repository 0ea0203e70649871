package qr.barcode.scanner.camerax

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size
import app.core.CaptureRectUtils

class CameraFragmentOnCapture2(private val receiver: CameraFragment) :
    Function2<Bitmap, Int, Rect> {
    /**
     * Always uses footerView's capture rect with the frame rotation, then fits the result to the
     * bitmap bounds.
     */
    override fun invoke(p1: Bitmap, p2: Int): Rect {
        return CaptureRectUtils.fixRect(
            CaptureRectUtils.computeFinderRectWithDegree(
                receiver.binding!!.listView,
                receiver.binding!!.footerView.getCaptureRect(),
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
