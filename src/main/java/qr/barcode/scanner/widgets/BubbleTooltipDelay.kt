/*
 * Suspends 80 ms, then sets the Compose state to true; cancelling the caller first leaves it
 * unchanged.
 */
package qr.barcode.scanner.widgets

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

/**
 * 开启动画
 *
 * @param shouldStartAnimation 是否开始动画
 */
internal suspend fun startAnimationAfterDelay(shouldStartAnimation: MutableState<Boolean>) {
    delay(80L)
    shouldStartAnimation.value = true
}
