/*
 * Converts a finder rect drawn over the preview into pixel coordinates of a captured frame. The
 * conversion accounts for the preview's center crop and for the capture rotation. fixRect
 * separately clamps any rect into a bitmap's size.
 */
package app.core

import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import androidx.camera.view.PreviewView
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Maps rects between the camera preview on screen and a captured (already upright) frame.
 */
object CaptureRectUtils {
    /**
     * The part of a frame of [frameSize] that the preview shows inside [viewRect] (view
     * coordinates). The preview fills its view and crops the overflow evenly (FILL_CENTER). When
     * [degree] is 90 or 270 the frame was taken with the device turned a quarter, so the shown
     * image is the frame turned back by that angle.
     */
    @JvmStatic
    fun computeFinderRectWithDegree(previewView: PreviewView, viewRect: Rect, frameSize: Size, degree: Int): Rect {
        // Degrees of 90 and 270, and also -90, swap the frame's sides. For example, a 1920x1080
        // frame at 90 is shown as a 1080x1920 image.
        val quarter = degree % 180 != 0
        val shownWidth = if (quarter) frameSize.height else frameSize.width
        val shownHeight = if (quarter) frameSize.width else frameSize.height
        val viewWidth = previewView.width.toFloat()
        val viewHeight = previewView.height.toFloat()
        // A view that is not laid out yet, or an empty frame, returns the whole frame and so
        // avoids dividing by zero.
        if (viewWidth <= 0f || viewHeight <= 0f || shownWidth <= 0 || shownHeight <= 0) {
            return Rect(0, 0, frameSize.width, frameSize.height)
        }
        // The larger ratio makes the image cover the view. For example, a 1080x1920 image in a
        // 1080x2400 view scales by max(1.0, 1.25) = 1.25, giving 1350x2400.
        val scale = max(viewWidth / shownWidth, viewHeight / shownHeight)
        // Half of the overflow is cropped on each side. In that example offsetX = (1350 - 1080) /
        // 2 = 135 and offsetY = 0.
        val offsetX = (shownWidth * scale - viewWidth) / 2f
        val offsetY = (shownHeight * scale - viewHeight) / 2f
        // View -> shown image coordinates.
        val shown = RectF(
            (viewRect.left + offsetX) / scale,
            (viewRect.top + offsetY) / scale,
            (viewRect.right + offsetX) / scale,
            (viewRect.bottom + offsetY) / scale
        )
        // Shown image -> frame coordinates (undo the quarter turn).
        val frame = when ((degree % 360 + 360) % 360) {
            // The when normalizes degrees to 0..359, so -90 takes the 270 branch. At 90, a shown
            // point (x, y) maps to frame (y, shownWidth - x); this stays inside the frame because
            // shownWidth is the frame's height.
            90 -> RectF(shown.top, shownWidth - shown.right, shown.bottom, shownWidth - shown.left)
            // 180 mirrors both axes without swapping them.
            180 -> RectF(shownWidth - shown.right, shownHeight - shown.bottom, shownWidth - shown.left, shownHeight - shown.top)
            // At 270, a shown point (x, y) maps to frame (shownHeight - y, x).
            270 -> RectF(shownHeight - shown.bottom, shown.left, shownHeight - shown.top, shown.right)
            else -> shown
        }
        // Each edge is rounded separately. If viewRect reaches past the preview, the result can
        // lie outside the frame, because nothing clamps it here.
        return Rect(frame.left.roundToInt(), frame.top.roundToInt(), frame.right.roundToInt(), frame.bottom.roundToInt())
    }

    /** [rect] clamped into a [width] x [height] bitmap, at least one pixel in each direction. */
    @JvmStatic
    fun fixRect(rect: Rect, width: Int, height: Int): Rect {
        // left and top stay within the last pixel. For a 0-wide bitmap the upper bound becomes 0,
        // so the range is never empty.
        val left = rect.left.coerceIn(0, max(0, width - 1))
        val top = rect.top.coerceIn(0, max(0, height - 1))
        // right and bottom stay at least one past left and top, so the rect is never empty. For
        // example, Rect(50, 50, 50, 80) in a 100x100 bitmap becomes (50, 50, 51, 80).
        val right = rect.right.coerceIn(left + 1, max(left + 1, width))
        val bottom = rect.bottom.coerceIn(top + 1, max(top + 1, height))
        return Rect(left, top, right, bottom)
    }
}
