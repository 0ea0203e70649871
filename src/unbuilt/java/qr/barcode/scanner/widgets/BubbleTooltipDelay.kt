package qr.barcode.scanner.widgets

import kotlinx.coroutines.delay
import app.core.StateHolder

/**
 * 开启动画
 *
 * @param shouldStartAnimation 是否开始动画
 */
private suspend fun startAnimationAfterDelay(shouldStartAnimation: StateHolder<Boolean>) {
    // A short pause before the flag is set, so the animation starts a moment after the call.
    delay(80L)
    shouldStartAnimation.value = true
}
