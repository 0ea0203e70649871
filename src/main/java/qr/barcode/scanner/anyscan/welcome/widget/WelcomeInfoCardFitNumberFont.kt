/*
 * Splits the parent width into equal columns and subtracts each column's measured emoji label and
 * inner spacer. It then tests sizes from large to small until every detail's value, drawn bold on
 * one line, fits the space left. The result goes into chosenNumberFont. Because the function reads
 * parentWidthPx, it only acts once a nonzero width has been stored there.
 */
package qr.barcode.scanner.anyscan.welcome.widget

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.core.DetailItem

// Picks the largest number font size at which every detail's number fits on one line beside its label.
fun fitNumberFont(density: Density, details: List<DetailItem>, maxNumberSp: Int, minNumberSp: Int, parentWidthPx: MutableIntState, itemSpacing: Dp, measurer: TextMeasurer, emojiSize: TextUnit, innerSpacer: Dp, chosenNumberFont: MutableState<TextUnit>) {
      val width = parentWidthPx.intValue
      // A zero width means the parent is not measured yet; returning leaves the previously chosen
      // font unchanged.
      if (width == 0) return
      // Gaps lie only between columns, so n columns have n-1 gaps. Example: width 1000 px, 3
      // details and 20 px spacing give 40 px of gaps and 320 px columns.
      val totalSpacingPx = with(density) { itemSpacing.toPx() } * (details.size - 1)
      val columnInnerWidthPx = (width - totalSpacingPx) / details.size
      val innerSpacingPx = with(density) { innerSpacer.toPx() }
      // Labels are measured once, outside the size search, since they do not depend on the number
      // font; details sharing an icon share one entry.
      val labelWidths = details.associate { item ->
        val layout = measurer.measure(item.icon, style = TextStyle(fontSize = emojiSize, fontFamily = FontFamily.Default))
        item.icon to layout.size.width
      }
      fun fitsAtSize(size: Int): Boolean {
        val numberSpSize = size.sp
        for (item in details) {
          val styled = buildAnnotatedString {
            // Splits the value at each digit/non-digit boundary, for example "12kg" into "12" and
            // "kg"; all tokens get the same bold style.
            item.value.split(Regex("(?<=\\d)(?=\\D)|(?<=\\D)(?=\\d)")).forEach { tok ->
              withStyle(SpanStyle(fontSize = numberSpSize, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default)) {
                append(tok)
              }
            }
          }
          val measured = measurer.measure(
            text = styled,
            maxLines = 1,
          )
          val labelColumnWidth = (labelWidths[item.icon] ?: 0)
          // Space left for the number, for example 320 - 48 - 8 = 264 px; any one detail too wide
          // rejects the size.
          val numberOnlyWidth = columnInnerWidthPx - labelColumnWidth - innerSpacingPx
          if (measured.size.width > numberOnlyWidth) return false
        }
        return true
      }

      // An inverted range gives minNumberSp, the same result as the fall-through below, without
      // measuring.
      if (minNumberSp > maxNumberSp) {
        chosenNumberFont.value = minNumberSp.sp
        return
      }
      // Tries the largest size first, so the first size that fits is the largest fitting one; each
      // step re-measures every detail.
      for (size in maxNumberSp downTo minNumberSp) {
        if (fitsAtSize(size)) {
          chosenNumberFont.value = size.sp
          return
        }
      }
      chosenNumberFont.value = minNumberSp.sp
}
