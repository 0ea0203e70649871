package qr.barcode.scanner.camerax

import android.view.OrientationEventListener
import android.view.Surface
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns raw device orientation degrees into the Surface rotation the camera expects (snapped to
 * the nearest quarter turn) and passes it on; unknown readings become null.
 */
class RotationSnapCollector(private val downstream: FlowCollector<Int?>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val rotation = when {
            value == OrientationEventListener.ORIENTATION_UNKNOWN -> null
            value >= 315 || value < 45 -> Surface.ROTATION_0
            value < 135 -> Surface.ROTATION_270
            value < 225 -> Surface.ROTATION_180
            else -> Surface.ROTATION_90
        }
        downstream.emit(rotation)
    }
}
