/*
 * Staggers each option's appearance by position, then shows its content and holds a bounce flag
 * true for 200 ms.
 */
package qr.barcode.scanner.anyscan.welcome.widget

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun revealOption(position: Int, contentVisible: MutableState<Boolean>, buttonBounce: MutableState<Boolean>) {
      // Position 0 waits nothing, 1 waits 1700 ms and any other position 1000 ms, so with the 300
      // ms below, position 1 appears at 2000 ms.
      delay(
        when (position) {
          0 -> 0L
          1 -> 1700L
          else -> 1000L
        },
      )
      delay(300L)
      contentVisible.value = true
      buttonBounce.value = true
      delay(200L)
      buttonBounce.value = false
}
