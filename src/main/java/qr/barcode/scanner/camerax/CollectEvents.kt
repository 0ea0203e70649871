/*
 * Turns raw orientation readings into rotation changes. Readings are debounced by 100 ms, snapped
 * to a quarter turn, and then passed to onRotationChanged with the scope.
 */
package qr.barcode.scanner.camerax

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/** 监听方向变化，按 90° 对齐并去重后处理。 */
suspend fun CameraFragment.collectEvents(scope: CoroutineScope) {
    val debounced = orientationFlow.debounce(100L)
    // Readings outside the snap bands, such as 50°, become null and are dropped, so the last
    // rotation stays in effect.
    flow<Int?> { debounced.collect(RotationSnapCollector(this)) }
        .filterNotNull()
        .distinctUntilChanged()
        .collect { rotation -> onRotationChanged(scope, rotation) }
}
