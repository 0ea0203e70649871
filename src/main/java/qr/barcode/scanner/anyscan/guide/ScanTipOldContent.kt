package qr.barcode.scanner.anyscan.guide

import all.qrcodescanner.barcode.qrcode.scanner.R
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.Supplier
import app.core.getDrawableId
import kotlin.math.hypot

/**
 * Same reveal as the newer tip content but with a slower 1200 ms reveal and no completion
 * callback.
 */
suspend fun runOldRevealAnimation(
    shouldDismiss: Boolean,
    revealProgress: Animatable<Float, *>,
    onAction: Supplier
) {
    if (shouldDismiss) {
        revealProgress.animateTo(0f, tween(600))
        onAction()
    } else {
        revealProgress.animateTo(1f, tween(1200))
    }
}

// The colour constants the decompiled dialog names (scrim, caption text, button) are not in the
// tree: black for the scrim, white for text on it, the app's primary blue for the button.
private val ScrimColor = Color(0xFF000000)
private val TextColor = Color(0xFFFFFFFF)
private val ButtonColor = Color(0xFF1E63D6)

/**
 * Compose version of the rescan tips. It shows a large first image, a row of three captioned
 * examples, a row of two, and an action button.
 *
 * category picks the image set. initialProgress is the starting value of the animatable. animate
 * true plays the closing animation and then calls onAction; false reveals the tips. onAction is
 * the button handler and is also passed to the launched effect.
 */
@Composable
fun ScanTipOldDialog(category: String, initialProgress: Float = 0.0f, animate: Boolean = false, onAction: Supplier) {
    val inspectionMode = LocalInspectionMode.current
    // In inspection mode the animatable starts at 1, so previews show the final state without
    // running the animation.
    val animatable = remember { Animatable(if (inspectionMode) 1.0f else initialProgress) }
    // Relaunches the effect only when animate changes value.
    LaunchedEffect(animate) { runOldRevealAnimation(animate, animatable, onAction) }
    // The image list is recomputed only when category or inspection mode changes.
    val images = remember(category, inspectionMode) {
        // Previews skip the resource lookup by name and show the generic set.
        if (inspectionMode) {
            val previewImages = listOf(
                R.drawable.rescan_tip_img, R.drawable.rescan_tip_img1, R.drawable.rescan_tip_img2,
                R.drawable.rescan_tip_img3, R.drawable.rescan_tip_img4, R.drawable.rescan_tip_img5,
            )
            Pair(previewImages.first(), previewImages.drop(1))
        } else {
            // Without a category-specific first image the generic tip images are used.
            val imageCategory = if (getDrawableId("rescan_tip_" + category + "_img") == 0) "" else category
            // Images whose name has no drawable (ID 0) are dropped. Gaps shift later images
            // forward instead of leaving holes.
            val foundIds = listOf(
                "rescan_tip_" + imageCategory + "_img", "rescan_tip_" + imageCategory + "_img1",
                "rescan_tip_" + imageCategory + "_img2", "rescan_tip_" + imageCategory + "_img3",
                "rescan_tip_" + imageCategory + "_img4", "rescan_tip_" + imageCategory + "_img5",
            ).map { getDrawableId(it) }.filter { it != 0 }
            // With no image found, the generic first image is used; with one or no image found,
            // the five generic examples are used.
            val firstImage = foundIds.firstOrNull() ?: R.drawable.rescan_tip_img
            val otherImages = if (foundIds.size > 1) foundIds.drop(1) else listOf(
                R.drawable.rescan_tip_img1, R.drawable.rescan_tip_img2, R.drawable.rescan_tip_img3,
                R.drawable.rescan_tip_img4, R.drawable.rescan_tip_img5,
            )
            Pair(firstImage, otherImages)
        }
    }
    val mainImage = images.first
    val exampleImages = images.second
    // Draws over the full screen with an 80% alpha scrim. The draw block reads the animatable,
    // which lets the progress change what is drawn: a circle from the centre that grows with it.
    Box(
        Modifier.fillMaxSize().drawWithContent {
            val radius = animatable.value * hypot(size.width / 2, size.height / 2)
            val circle = Path().apply {
                addOval(androidx.compose.ui.geometry.Rect(Offset(size.width / 2, size.height / 2), radius))
            }
            clipPath(circle) { this@drawWithContent.drawContent() }
        }.background(ScrimColor.copy(alpha = 0.8f), RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // Horizontal padding of 26 on the content column.
        Column(
            Modifier.padding(horizontal = 26.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painterResource(mainImage), null, Modifier.size(138.dp))
            Spacer(Modifier.height(24.dp))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The first row takes up to three examples, one caption each.
                val firstRowTexts = listOf(R.string.scan_tip_1, R.string.scan_tip_2, R.string.scan_tip_3)
                exampleImages.take(3).forEachIndexed { index, imageId ->
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                        Image(painterResource(imageId), null, Modifier.size(76.dp))
                        Spacer(Modifier.height(8.dp))
                        Text(stringResource(firstRowTexts[index]), color = TextColor, fontSize = 14.sp)
                    }
                }
            }
            Spacer(Modifier.height(24.dp))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The second row takes examples 4 and 5.
                val secondRowTexts = listOf(R.string.scan_tip_4, R.string.scan_tip_5)
                exampleImages.drop(3).take(2).forEachIndexed { index, imageId ->
                    // A 30-wide spacer goes only before the second item.
                    if (index == 1) {
                        Spacer(Modifier.width(30.dp))
                    }
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                        Image(painterResource(imageId), null, Modifier.size(78.dp))
                        Spacer(Modifier.height(8.dp))
                        Text(stringResource(secondRowTexts[index]), color = TextColor, fontSize = 14.sp)
                    }
                }
            }
            Spacer(Modifier.height(27.dp))
            // Full-width button, 56 high, with radius 28 corners, so the ends are fully round.
            Button(
                onClick = { onAction() },
                modifier = Modifier.fillMaxWidth().height(56.dp),
                shape = RoundedCornerShape(28.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ButtonColor),
                contentPadding = PaddingValues(0.dp),
            ) {
                // The button's label lambda is not in the tree; it shows the app's OK text.
                Text(stringResource(R.string.ok), color = TextColor, fontSize = 16.sp)
            }
            Spacer(Modifier.height(14.dp))
        }
    }
}
