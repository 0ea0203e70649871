package qr.barcode.scanner.anyscan.guide

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.graphics.Rect
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import java.util.Locale
import kotlin.math.hypot
import qr.barcode.scanner.camerax.feature.FeatureCategory
import qr.barcode.scanner.widgets.BubbleTooltip
import androidx.compose.animation.core.tween

// The reveal coroutine (runRevealAnimation) stands in ScanTipContent.kt of src/main/java; this file
// holds the ScanTipContent class (only the object, so the two files make no clashing facade class).
object ScanTipContent {
    /**
     * Shared, process-wide flag that closes the tip (the reveal runs backward) once set, starting
     * false; being static, it outlives any single composition.
     */
    @JvmField
    val tipDismissed: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Whether the in-camera tip is shown expanded; the camera sets it when a tip opens or closes.
     */
    @JvmField
    val expanded: MutableState<Boolean> = mutableStateOf(false)

    @JvmStatic
    @Composable
    fun ScanTipPopup(rect: Rect, onDismiss: () -> Any?, onAction: () -> Any?) {
        val hidden = remember { mutableStateOf(false) }
        // The action wrapper is rebuilt only when onAction changed, so the remembered lambda
        // never calls a stale callback.
        val action: () -> Unit = remember(onAction) {
            {
                hidden.value = true
                onAction()
            }
        }
        // The tooltip is drawn only until the local flag turns true.
        if (!hidden.value) {
            val dismiss: () -> Unit = remember(action, onDismiss) {
                {
                    action()
                    onDismiss()
                }
            }
            BubbleTooltip.drawBubbleTooltip(rect, 10.dp, onDismiss = dismiss, onDismissRequest = action) {
                // The bubble's own text opens the tip.
                Text(
                    text = stringResource(R.string.scan_tip_title),
                    modifier = Modifier.clickable(onClick = action),
                    style = TextStyle(color = Color(0xFF000000), fontSize = 14.sp),
                )
            }
        }
    }

    // onAction is never read: the dialog gets a remembered no-op as its reveal callback.
    @JvmStatic
    @Composable
    fun ScanTip(s: String, dismiss: Boolean, onDismiss: () -> Any?, onAction: (() -> Any?)?) {
        val noAction: () -> Any? = remember { {} }
        // Registers a back handler that is disabled (first argument false).
        BackHandler(false) {}
        // The category lookup repeats only when s changed, since it walks every enum entry; no
        // match leaves the category null.
        val category = remember(s) {
            FeatureCategory.entries.firstOrNull { it.key == s.lowercase(Locale.ROOT) }
        }
        // A null category takes the default branches: no animation and the generic title and
        // description.
        val animation = when (category) {
            FeatureCategory.Document -> R.raw.scantip_imagetotext
            FeatureCategory.Translation -> R.raw.scantip_translation
            FeatureCategory.Homework -> R.raw.scantip_homework
            else -> null
        }
        val texts = when (category) {
            FeatureCategory.Document -> Pair(R.string.scan_tip_title_document, R.string.scan_tip_description_document)
            FeatureCategory.Translation -> Pair(R.string.scan_tip_title_translation, R.string.scan_tip_description_translation)
            FeatureCategory.Homework -> Pair(R.string.scan_tip_title_homework, R.string.scan_tip_description_homework)
            else -> Pair(R.string.scan_tip_title, R.string.scan_tip_description)
        }
        ScanTipDialogContent(animation, texts.first, texts.second, dismiss, onDismiss, noAction)
    }

    @JvmStatic
    @Composable
    fun ScanTipDialogContent(animation: Int?, title: Int, description: Int, dismiss: Boolean, onAction: () -> Any?, onDismiss: () -> Any?) {
        val inEditMode = LocalView.current.isInEditMode
        // In edit mode the animation starts fully visible, so previews show the content without
        // running the effect.
        val revealProgress = remember { Animatable(if (inEditMode) 1.0f else 0.0f) }
        val isAnimationPlaying = remember { mutableStateOf(false) }
        // Keyed on the flag: each toggle cancels the running effect and starts a new one.
        LaunchedEffect(dismiss) {
            runRevealAnimation(dismiss, revealProgress, { onAction() }, { onDismiss() }, isAnimationPlaying)
        }
        Box(
            Modifier.fillMaxSize().drawWithContent {
                // Circular reveal from the centre: the radius follows the animated progress
                // until it covers the whole screen.
                val radius = revealProgress.value * hypot(size.width / 2, size.height / 2)
                val circle = Path().apply {
                    addOval(androidx.compose.ui.geometry.Rect(Offset(size.width / 2, size.height / 2), radius))
                }
                clipPath(circle) { this@drawWithContent.drawContent() }
            },
            contentAlignment = Alignment.TopStart,
        ) {
            // No animation resource means nothing is drawn behind the texts.
            if (animation != null) {
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animation))
                // Playback follows the remembered flag, which starts false and is set when the
                // reveal ends.
                val progress = animateLottieCompositionAsState(
                    composition,
                    isPlaying = isAnimationPlaying.value,
                    iterations = LottieConstants.IterateForever,
                )
                LottieAnimation(
                    composition,
                    { progress.progress },
                    Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
            }
            // The bottom overlay fades from transparent to 80% black, keeping the white text
            // readable over the animation.
            Box(
                Modifier.fillMaxWidth().height(338.dp).align(Alignment.BottomCenter)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f)))),
                contentAlignment = Alignment.BottomCenter,
            ) {
                Column(
                    Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 14.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The ARGB value 0xFFFFFFFF is opaque white.
                    Text(
                        stringResource(title),
                        style = TextStyle(
                            color = Color(0xFFFFFFFF),
                            fontSize = 20.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = FontFamily.Default,
                            textAlign = TextAlign.Center,
                        ),
                    )
                    Text(
                        stringResource(description),
                        style = TextStyle(
                            color = Color(0xFFFFFFFF),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily.Default,
                            textAlign = TextAlign.Center,
                        ),
                    )
                    Spacer(Modifier.height(8.dp))
                    Button(
                        onClick = { onAction() },
                        modifier = Modifier.fillMaxWidth().height(56.dp),
                        shape = RoundedCornerShape(28.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        // The button's label lambda is not in the tree; it shows the app's OK text.
                        Text(stringResource(R.string.ok), color = Color(0xFFFFFFFF), fontSize = 16.sp)
                    }
                }
            }
        }
    }
}

/**
 * Plays the tip's reveal forward or backward; each branch's callbacks run only after animateTo
 * returns, so a cancelled animation skips them.
 */
suspend fun runRevealAnimation(
    dismiss: Boolean,
    revealProgress: Animatable<Float, *>,
    onAction: () -> Unit,
    onRevealComplete: () -> Unit,
    isAnimationPlaying: MutableState<Boolean>
) {
    if (dismiss) {
        revealProgress.animateTo(0f, tween(600))
        onAction()
    } else {
        revealProgress.animateTo(1f, tween(1000))
        isAnimationPlaying.value = true
        onRevealComplete()
    }
}
