package qr.barcode.scanner.anyscan

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.content.Context
import android.view.View
import android.view.View.GONE
import androidx.appcompat.view.ContextThemeWrapper
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import kotlinx.coroutines.delay
import app.core.AnyscanContentBinding
import app.core.AnyscanDetailClickListener
import app.core.ImageFileClickListener
import app.core.Prefs
import app.core.applyImageSize
import qr.barcode.scanner.extension.externalImageFile
import qr.barcode.scanner.extension.normalizeSpaces

private class SetupBasicInfoJob(
    private val resultBinding: AnyscanContentBinding,
    private val activity: AnyscanDetailActivity,
) {

    suspend operator fun invoke() {

        // A proLevel of zero or below shows the pro button.
        resultBinding.proButton.visibility =
            if (activity.recognizeResultPro.proLevel <= 0) View.VISIBLE else GONE

        resultBinding.proButton.setOnClickListener(
            AnyscanDetailClickListener(activity,2)
        )

        // Basic info
        resultBinding.titleText.text = activity.recognizeObject.title.normalizeSpaces()
        // The info container is hidden only when both subtitle and description are blank.
        if(activity.recognizeObject.subtitle.isNullOrBlank() && activity.recognizeObject.description.isNullOrBlank()) {
            resultBinding.infoContainer.visibility = GONE
        }
        resultBinding.subtitleText.text = activity.recognizeObject.subtitle
        resultBinding.descriptionText.text = activity.recognizeObject.description
        if(activity.recognizeObject.subtitle.isNullOrBlank() || activity.recognizeObject.description.isNullOrBlank()) {
            resultBinding.descriptionContainer.visibility = GONE
        }

        // This overrides the earlier blank check: the description container ends up visible
        // whenever the description is non-empty, even if the subtitle is blank.
        resultBinding.descriptionContainer.visibility =
            if (activity.recognizeObject.description.isNullOrEmpty().not()) View.VISIBLE else GONE
        activity.recognizeObject.properties.forEach { propertyData ->
            val actionChip = activity.binding.content.chipGroup
                .let { chipGroup ->
                    Chip::class.java.getConstructor(
                        Context::class.java
                    )
                        .newInstance(
                            ContextThemeWrapper(chipGroup.context, R.style.CategoryChip)
                        )
                        .apply {
                            text = propertyData.name
                            setTextAppearance(R.style.CategoryChipTextAppearance)
                        }
                }
            actionChip.let { chipView -> activity.binding.content.chipGroup.addView(chipView) }
        }
        val result = activity.recognizeObject
        val originalScanInputImageFile = result.imagePath.externalImageFile()

        // Wait until the image file exists
        while (!originalScanInputImageFile.exists()) {
            delay(50L)
        }

        // A missing preference, a value without a comma, or a non-numeric part throws here and is
        // swallowed, leaving the image at its current size. For "640,480" the width is 640 and the
        // height 480.
        kotlin.runCatching {
            if (activity.recognizeObject.needsImageResize()) {
                val (widthString, heightString) =
                    Prefs.getInstance("").getString("recognition_image_w_h").split(",")
                val width = widthString.toInt()
                val height = heightString.toInt()
                activity.binding.image.applyImageSize(width, height)
            }
        }

        activity.binding.image.setOnClickListener(
            ImageFileClickListener(activity, originalScanInputImageFile, 0)
        )
        // Glide shows the placeholder until the file has been decoded into the image view.
        Glide
            .with(activity)
            .asDrawable()
            .load(originalScanInputImageFile) // for files
            .placeholder(R.drawable.placeholder)
            .into(activity.binding.image)

    }
}
