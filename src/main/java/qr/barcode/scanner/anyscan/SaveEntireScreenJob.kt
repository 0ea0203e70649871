/*
 * Captures the detail screen as a bitmap on the main thread, passes it with the share flag to the
 * activity's save routine on the IO dispatcher, and only after that returns sets the top, middle
 * and bottom ad containers visible again.
 */
package qr.barcode.scanner.anyscan

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core.BindingHolder

internal class SaveEntireScreenJob(
    private val activity: AnyscanDetailActivity,
    private val share: Boolean,
) {

    suspend operator fun invoke() {
        val entireScreenBitmap: Bitmap =
            withContext(Dispatchers.Main) {
                // The capture runs on Main because Android views may only be read on the UI
                // thread; the bitmap is returned out of the block for the next step.
                activity.captureScreenBitmap()
            }
        withContext(Dispatchers.IO) {
            // The save call runs on IO so this work stays off the main thread; share is passed
            // through unchanged.
            activity.saveEntireScreenImage(
                entireScreenBitmap,
                share
            )
        }

        // Show the containers again once the capture is done
        (activity.disposables.topAdComponent.primary as BindingHolder?)?.let {
            (it.view as LinearLayout).visibility = View.VISIBLE
        }
        (activity.disposables.middleAdComponent.primary as BindingHolder?)?.let {
            (it.view as LinearLayout).visibility = View.VISIBLE
        }
        (activity.disposables.bottomAdComponent.primary as BindingHolder?)?.let {
            (it.view as LinearLayout).visibility = View.VISIBLE
        }
    }
}
