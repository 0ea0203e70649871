/*
 * Polls every 50 ms until the given file exists, then makes the detail image open that file on
 * click and loads it into the image view with Glide, showing a placeholder meanwhile.
 */
package qr.barcode.scanner.anyscan

import all.qrcodescanner.barcode.qrcode.scanner.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import app.core.AutoLayoutPlan
import app.core.ImageFileClickListener
import java.io.File

internal class UpdateImageJob(
    private val file: File,
    private val activity: AnyscanDetailActivity,
    private val thisRun: AutoLayoutPlan,
) {
    suspend operator fun invoke() {

        // Wait until the image file exists
        while (!file.exists()) {
            delay(50L)
        }

        // This uses the same binding as the basic-info setup, but with index 1 and the supplied
        // file.
        activity.binding.image.setOnClickListener(
            ImageFileClickListener(activity, file, 1)
        )
        Glide
            .with(activity)
            .asDrawable()
            .load(file) // for files
            .placeholder(R.drawable.placeholder)
            .into(activity.binding.image)
    }
}
