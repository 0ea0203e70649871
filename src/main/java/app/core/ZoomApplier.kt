/*
 * Converts any Number to Float and hands it to CameraX zoom control, so an Int 2 becomes 2.0f.
 */
package app.core

import androidx.camera.core.Camera

/**
 * Applies one zoom step to the bound camera: kind 0 takes a zoom ratio, kind 1 a linear zoom
 * (0..1).
 */
class ZoomApplier(private val camera: Camera, private val kind: Int) : Invokable {
    /**
     * A non-Number value fails this cast.
     */
    override fun invoke(value: Any?): Any? {
        val v = (value as Number).toFloat()
        if (kind == 0) {
            camera.cameraControl.setZoomRatio(v)
        } else {
            camera.cameraControl.setLinearZoom(v)
        }
        return Unit
    }
}
