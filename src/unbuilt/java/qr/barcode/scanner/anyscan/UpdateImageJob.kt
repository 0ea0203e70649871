package qr.barcode.scanner.anyscan

import all.qrcodescanner.barcode.qrcode.scanner.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import app.core.ImageFileClickListener
import app.core.Prefs
import app.core.RecognizeResultPro
import app.core.applyImageSize
import java.io.File

private class UpdateImageJob(
    private val file: File,
    private val activity: AnyscanDetailActivity,
    private val thisRun: RecognizeResultPro,
) {
    suspend operator fun invoke() {

        // Wait until the image file exists
        while (!file.exists()) {
            delay(50L)
        }


        // Any parse failure of the stored "w,h" pair is swallowed, and the image keeps its size.
        // For "800,600" the width is 800 and the height 600.
        kotlin.runCatching {
            if (thisRun.recognizeObject.needsImageResize()) {
                val (widthString, heightString) =
                    Prefs.getInstance("").getString("recognition_image_w_h").split(",")
                val width = widthString.toInt()
                val height = heightString.toInt()
                activity.binding.image.applyImageSize(width, height)
            }
        }
        // The listener is bound to this file, replacing any earlier image listener.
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
