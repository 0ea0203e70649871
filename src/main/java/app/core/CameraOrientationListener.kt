/*
 * Forwards every raw orientation reading from the platform listener to the camera fragment's flow.
 * Callers enable and disable it.
 */
package app.core

import android.content.Context
import android.view.OrientationEventListener
import qr.barcode.scanner.camerax.CameraFragment

/**
 * Feeds the device orientation (degrees) into the camera fragment's orientation flow, which
 * turns it into the capture rotation. Enabled only while the camera activity is resumed.
 */
class CameraOrientationListener(context: Context, private val fragment: CameraFragment) :
    OrientationEventListener(context) {
    override fun onOrientationChanged(orientation: Int) {
        // tryEmit does not suspend inside the sensor callback, and its result is ignored.
        // ORIENTATION_UNKNOWN (-1), reported while the device lies flat, is forwarded as well.
        fragment.orientationFlow.tryEmit(orientation)
    }
}
