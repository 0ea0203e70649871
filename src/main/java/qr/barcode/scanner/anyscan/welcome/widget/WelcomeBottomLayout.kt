package qr.barcode.scanner.anyscan.welcome.widget

import android.view.MotionEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import all.qrcodescanner.barcode.qrcode.scanner.R
import app.core.Supplier
import java.util.Locale

/**
 * The bottom part of a welcome page (the Kotlin form of WelcomeInfoCards.welcomeBottomLayout, whose
 * decompiled form stays out of the build): the page's picture once it is set, the title, and the
 * gradient continue button, which shrinks while pressed and confirms on release
 * (WelcomeBottomTouchListener). Title and button appear after the page's intro delay (revealOption).
 * Pages 1 to 4 show an info card there in the decompiled form; those cards stay out with it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun WelcomeBottomLayout(titleRes: String, imageRes: Int?, layoutType: Int, onContinue: Supplier) {
    val scope = rememberCoroutineScope()
    val pressed = remember { mutableStateOf(false) }
    val contentVisible = remember { mutableStateOf(false) }
    val buttonHighlighted = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { revealOption(layoutType, contentVisible, buttonHighlighted) }
    Column(
        Modifier.fillMaxSize().padding(vertical = 8.dp).alpha(if (contentVisible.value) 1f else 0f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (imageRes != null && imageRes != 0) {
            val imageVisible = remember { mutableStateOf(false) }
            LaunchedEffect(imageRes) { revealImage(imageVisible) }
            Image(painterResource(imageRes), "Welcome Info", Modifier.size(32.dp).alpha(if (imageVisible.value) 1f else 0f))
        }
        Text(
            titleRes, Modifier.padding(horizontal = 10.dp), maxLines = 2, fontSize = 20.sp,
            fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, color = Color(0xFF202124),
        )
        @Suppress("UNCHECKED_CAST")
        val onTouch = WelcomeBottomTouchListener(scope, pressed, onContinue) as (MotionEvent) -> Boolean
        val scale = (if (buttonHighlighted.value) 1.05f else 1f) * (if (pressed.value) 0.85f else 1f)
        Box(
            Modifier.padding(horizontal = 24.dp, vertical = 4.dp).fillMaxWidth().height(44.dp).scale(scale)
                .background(Brush.horizontalGradient(listOf(Color(0xFF2196F3), Color(0xFF4A90FF))), RoundedCornerShape(27.dp))
                .pointerInteropFilter(onTouchEvent = onTouch),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                stringResource(R.string.continue_use).uppercase(Locale.ROOT),
                color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold,
            )
            Image(painterResource(R.drawable.ic_arrow_forward_24), null, Modifier.align(Alignment.CenterEnd).padding(end = 12.dp).size(30.dp))
        }
    }
}
