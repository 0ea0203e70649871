/*
 * Draws a tappable row with an icon and a small grey label, then a thin divider, and tracks where
 * the row sits in the window so a tap can open a popup just below it. On every layout pass,
 * onGloballyPositioned writes the row's left edge and bottom edge into two mutable integer
 * holders. PopupShowAction reads those holders only when clicked, so it uses the latest position
 * rather than the one at composition time. combineOffsets is a plain arithmetic helper for
 * stacking vertical offsets.
 */
package app.core

import all.qrcodescanner.barcode.qrcode.scanner.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Ref

object AiContentInfoUi {

    /**
     * Adds the parent offset and the extra offset to y and subtracts a height: y=100, parentY=50,
     * normalHeight=30, yOffset=22 gives 142.
     */
    fun combineOffsets(y: Int, parentY: Int, normalHeight: Int, yOffset: Int): Int {
        return y + parentY - normalHeight + yOffset
    }

    @Composable
    fun showAiContentInfo(planId: String) {
        // The click action needs both of these: the context must be an AppCompatActivity for the
        // popup to open, and the view serves as the popup's parent.
        val context = LocalContext.current
        val view = LocalView.current
        // Position of the row in the window, used to anchor the popup
        val xRef = Ref.IntRef()
        // These are plain holders, not Compose state, so writing them during layout triggers no
        // recomposition; they are created again on each recomposition, together with the click
        // action that reads them.
        val yRef = Ref.IntRef()
        // Converted to pixels with the current density (22 dp is 44 px at density 2.0) and added
        // to the row's bottom edge when the popup opens.
        val yOffset = with(LocalDensity.current) { 22.dp.roundToPx() }
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .onGloballyPositioned { coordinates ->
                    val position = coordinates.positionInWindow()
                    xRef.element = position.x.toInt()
                    // Stores the bottom edge rather than the top: a row at y=300 with height 40
                    // stores 340, so the popup anchors below the row instead of over it.
                    yRef.element = position.y.toInt() + coordinates.size.height
                }
                .clickable(onClick = PopupShowAction(context, planId, view, xRef, yRef, yOffset)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified as the tint keeps the drawable's own colors instead of tinting it
            // with the content color.
            Icon(
                painter = painterResource(R.drawable.ic_ai_content_info),
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp),
                tint = Color.Unspecified
            )
            Text(
                text = stringResource(R.string.ai_content_info),
                color = ColorParser.parse("#c3c3c3"),
                fontSize = 12.sp,
                style = MaterialTheme.typography.labelSmall
            )
        }
        // The divider is drawn below the row with its label cleared (QaComposables, whose divider can
        // also show cached deep-learn text, stays out of the build: material3's line in its place).
        val divider = DividerStyle(label = "")
        // Each inset is the matching DividerStyle number taken as dp, and the color string goes
        // through ColorParser; the thickness is fixed at 0.5 dp.
        HorizontalDivider(
            Modifier.padding(start = divider.left.dp, top = divider.top.dp, end = divider.right.dp, bottom = divider.bottom.dp),
            0.5.dp,
            ColorParser.parse(divider.color)
        )
    }
}
