/*
 * Each sensor reading is rounded to the nearest quarter turn before it reaches the view.
 */
package app.core

import android.content.Context
import android.view.OrientationEventListener
import qr.barcode.scanner.widgets.BoundsView

/**
 * Follows the device rotation for the bounds overlay, snapped to 0/90/180/270 degrees, so the
 * drawn rectangles stay upright while the screen itself is locked to portrait.
 */
internal class BoundsOrientationListener(context: Context, private val view: BoundsView) :
    OrientationEventListener(context) {
    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        // Adding 45 rounds to the nearest multiple of 90: 44 gives 0, 46 gives 90, and 350 gives
        // 395 / 90 = 4, which % 4 wraps to 0.
        val snapped = ((orientation + 45) / 90 % 4) * 90
        view.updateRotation(snapped)
    }
}
