/*
 * Clears the controller's centre-focus flag and then asks it to focus the centre again; kind is
 * not read.
 */
package app.core

/**
 * Runs when a zoom change has been applied: the centre is focused again for the new field of
 * view (kind 0 after an automatic QR zoom, kind 1 after a slider or pinch zoom).
 */
class ZoomDoneAction(private val controller: CameraZoomController, private val kind: Int) : Supplier {
    override fun invoke(): Any? {
        controller.centerFocusDone = false
        CameraZoomController.autoFocusCenter(controller)
        return Unit
    }
}
