/*
 * Fills the result screen's basic section from activity.recognizeObject, then binds the scanned
 * image. It sets the pro button, title, subtitle and description with their containers'
 * visibility, and adds one chip per tag to the chip group. It then suspends until the image file
 * for the result's timestamp exists before wiring the click listener and loading the image with
 * Glide. Because of that wait, invoke does not return until the file appears.
 */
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
import app.core.Billing
import app.core.ImageFileClickListener
import app.core.VipLauncher
import qr.barcode.scanner.extension.externalImageFile
import qr.barcode.scanner.anyscan.autolayout.data.PropertyData
import qr.barcode.scanner.extension.normalizeSpaces

internal class SetupBasicInfoJob(
    private val resultBinding: AnyscanContentBinding,
    private val activity: AnyscanDetailActivity,
) {

    suspend operator fun invoke() {

        // Without the pro level the pro button shows.
        resultBinding.proButton.visibility =
            if (!Billing.isPro()) View.VISIBLE else GONE

        // The listener is set whatever the pro state; for pro users the button is only hidden.
        resultBinding.proButton.setOnClickListener {
            VipLauncher.open(activity, "result_pro", false)
        }

        // Basic info
        resultBinding.titleText.text = activity.recognizeObject.entity.normalizeSpaces()
        // The whole info container hides only when both subtitle and description are null or
        // blank.
        if(activity.recognizeObject.subtitle.isNullOrBlank() && activity.recognizeObject.description.isNullOrBlank()) {
            resultBinding.infoContainer.visibility = GONE
        }
        resultBinding.subtitleText.text = activity.recognizeObject.subtitle
        resultBinding.descriptionText.text = activity.recognizeObject.description
        // This hides the description container when either text is blank, but the assignment just
        // below overwrites it.
        if(activity.recognizeObject.subtitle.isNullOrBlank() || activity.recognizeObject.description.isNullOrBlank()) {
            resultBinding.descriptionContainer.visibility = GONE
        }

        // The final visibility depends only on the description being non-empty. For example, a
        // null subtitle with description "Apple" is hidden above and shown again here, and a
        // description of only spaces stays visible.
        resultBinding.descriptionContainer.visibility =
            if (activity.recognizeObject.description.isNullOrEmpty().not()) View.VISIBLE else GONE
        (activity.recognizeObject.tags as List<PropertyData>).forEach { propertyData ->
            val actionChip = activity.binding.content.chipGroup
                .let { chipGroup ->
                    Chip::class.java.getConstructor(
                        Context::class.java
                    )
                        .newInstance(
                            ContextThemeWrapper(chipGroup.context, R.style.CategoryChip)
                        )
                        .apply {
                            // Each tag becomes a chip built through Chip's Context constructor
                            // with a CategoryChip-themed context and labelled with the tag name.
                            text = propertyData.name
                            setTextAppearance(R.style.CategoryChipTextAppearance)
                        }
                }
            actionChip.let { chipView -> activity.binding.content.chipGroup.addView(chipView) }
        }
        val result = activity.recognizeObject
        // The file is found from the result's timestamp; the same file backs the click listener
        // and the Glide load below.
        val originalScanInputImageFile = externalImageFile(result.timestamp)

        // Wait until the image file exists
        while (!originalScanInputImageFile.exists()) {
            // If the file never appears, this loop keeps suspending until the coroutine is
            // cancelled.
            delay(50L)
        }

        activity.binding.image.setOnClickListener(
            ImageFileClickListener(activity, originalScanInputImageFile, 0)
        )
        // Glide shows the placeholder until the drawable is ready and ties the request to the
        // activity's lifecycle.
        Glide
            .with(activity)
            .asDrawable()
            .load(originalScanInputImageFile) // for files
            .placeholder(R.drawable.placeholder)
            .into(activity.binding.image)

    }
}
