/*
 * Turns a list of recognized items and a flag into an ImageScanTask for the fragment. It then
 * passes that task, wrapped in a CameraSwitchTask, to the preview layout's finishLoading call.
 */
package qr.barcode.scanner.camerax

import app.core.ImageScanTask
import app.core.RecognizedItem
import qr.barcode.scanner.camerax.view.PreviewLayout
import app.core.CameraSwitchTask

class CameraFragmentOnViewCreated8(private val receiver: CameraFragment) :
    Function2<List<RecognizedItem>, Boolean, Unit> {
    override fun invoke(p1: List<RecognizedItem>, p2: Boolean) {
        // The Boolean is passed through unchanged as the task's third argument.
        val task = ImageScanTask(
            receiver,
            p1,
            p2
        )
        // Runs the scan as a CameraSwitchTask with code 8 once the loading indicator finishes.
        (receiver.binding!!.strokeLabel as PreviewLayout).finishLoading(
            CameraSwitchTask(
                8,
                task,
                receiver
            )
        )
    }
}
