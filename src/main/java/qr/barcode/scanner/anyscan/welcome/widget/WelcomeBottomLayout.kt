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

/**
 * Bottom part of a welcome page: its info icon (once set), its text and its button ("Continue", or
 * "Start" on the last page). Text and button appear after the page's delay (revealOption); the
 * button takes the touch itself (WelcomeBottomTouchListener): it looks pressed while held and
 * confirms on release.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun WelcomeBottomLayout(text: String, showStartButton: Boolean, position: Int, infoIcon: Int?, onConfirm: Supplier) {
    val scope = rememberCoroutineScope()
    val contentVisible = remember { mutableStateOf(false) }
    val buttonBounce = remember { mutableStateOf(false) }
    val pressed = remember { mutableStateOf(false) }
    LaunchedEffect(position) { revealOption(position, contentVisible, buttonBounce) }
    Column(
        Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 8.dp).alpha(if (contentVisible.value) 1f else 0f),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (infoIcon != null && infoIcon != 0) {
            Image(painterResource(infoIcon), null, Modifier.size(32.dp))
        }
        Text(text, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, color = Color(0xFF202124))
        @Suppress("UNCHECKED_CAST")
        val onTouch = WelcomeBottomTouchListener(scope, pressed, onConfirm) as (MotionEvent) -> Boolean
        Box(
            Modifier.fillMaxWidth().height(44.dp).scale(if (buttonBounce.value) 1.05f else 1f)
                .background(Color(if (pressed.value) 0xFF1565C0 else 0xFF2196F3), RoundedCornerShape(22.dp))
                .pointerInteropFilter(onTouchEvent = onTouch),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                stringResource(if (showStartButton) R.string.welcome_start else R.string.continue_use),
                color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold,
            )
        }
    }
}
