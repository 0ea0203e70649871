/*
 * Runs one of two camera-screen steps chosen by caseIndex, with target and argument typed per
 * kind. Kind 8 runs a supplier, then schedules CameraTask kind 2 on the fragment's view. Kind 9
 * sends a captured bitmap either to the image processor or, after showing the preview layout, to
 * the recognition handler. Arguments of the wrong type fail with a cast exception.
 */
package app.core

import android.graphics.Bitmap
import android.view.View
import qr.barcode.scanner.camerax.CameraFragment
import qr.barcode.scanner.data.category.CategoryData

/**
 * The camera screen's tasks of SwitchTask (kinds 8 and 9, moved here unchanged): 8 runs after the
 * preview's loading ends, 9 hands a captured bitmap on to recognition.
 */
class CameraSwitchTask(val caseIndex: Int, val target: Any?, val argument: Any?) : Supplier {
    override fun invoke(): Any? {
        when (caseIndex) {
            8 -> {
                // Kind 8 expects a Supplier as target and the fragment as argument. The supplier
                // runs synchronously, before the follow-up is scheduled.
                val supplier = target as Supplier
                val fragment = argument as CameraFragment
                supplier.invoke()
                val task = CameraTask(fragment, 2)
                val view: View? = fragment.view
                if (view != null) {
                    // The follow-up task runs 500 ms later, and only while the fragment still has
                    // a content view.
                    view.postDelayed(task, 500L)
                }
                return Unit
            }
            9 -> {
                // Kind 9 reverses the roles: the fragment is the target and the bitmap is the
                // argument.
                val fragment = target as CameraFragment
                val bitmap = argument as Bitmap
                // The homework category sends the bitmap to the image process manager; every other
                // category goes through recognition.
                if (CategoryData.current.id == "homework") {
                    fragment.imageProcessor.recognizeBitmap(bitmap)
                } else {
                    // The preview layout is shown before the recognition call.
                    fragment.showPreviewLayout()
                    fragment.recognitionHandler.handleRecognitionData(BitmapInput(bitmap, false))
                }
                return Unit
            }
            else -> throw IllegalArgumentException("CameraSwitchTask kind $caseIndex")
        }
    }
}
