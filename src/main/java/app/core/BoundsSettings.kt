/*
 * Both checks compare the lists index by index, so the same rects in another order count as
 * different.
 */
package app.core

import android.graphics.Rect
import kotlin.math.abs

/**
 * Settings of the live-scan bounds overlay (BoundsView): drawing style, update throttle, and the
 * rules that decide whether new bounds differ enough from the last ones to be redrawn.
 */
object BoundsSettings {
    /** Edges that move less than this many pixels count as the same bounds. */
    private const val SIMILAR_EDGE_PX = 12

    @JvmStatic
    fun usesCircularPulse(): Boolean = true

    /** Tracking follows the object-bounds toggle of the settings screen (is_ob_enabled). */
    @JvmStatic
    fun isBoundsTrackingEnabled(): Boolean = ScannerPrefs.isObEnabled()

    @JvmStatic
    fun updateIntervalMillis(): Long = 300L

    @JvmStatic
    fun areEqualBounds(a: List<Rect>, b: List<Rect>): Boolean = a == b

    @JvmStatic
    fun areSimilarBounds(a: List<Rect>, b: List<Rect>): Boolean {
        // Lists of different lengths are never similar, and neither are two empty lists.
        if (a.size != b.size || a.isEmpty()) return false
        // Every edge of each pair must differ by less than 12 px: a left edge of 100 against 111
        // is similar, against 112 it is not.
        return a.indices.all { i ->
            val r1 = a[i]
            val r2 = b[i]
            abs(r1.left - r2.left) < SIMILAR_EDGE_PX && abs(r1.top - r2.top) < SIMILAR_EDGE_PX &&
                abs(r1.right - r2.right) < SIMILAR_EDGE_PX && abs(r1.bottom - r2.bottom) < SIMILAR_EDGE_PX
        }
    }
}
