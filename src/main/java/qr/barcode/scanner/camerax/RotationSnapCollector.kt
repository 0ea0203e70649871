/*
 * Wraps the downstream collector, converting each incoming value to an Int and emitting its
 * snapped angle or null.
 */
package qr.barcode.scanner.camerax

import kotlinx.coroutines.flow.FlowCollector

/** 将原始旋转角度（0–359）映射为 90° 步进对齐值。 */
class RotationSnapCollector(val downstream: FlowCollector<Int?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val degree = (value as Number).toInt()
        // Each band spans 15° either side of its centre: 80 gives -90, 260 gives 90, and 30 gives
        // null.
        val snapped: Int? = when {
            degree in 345..359 || degree in 0..15  -> 0
            degree in  75..105 -> -90
            degree in 165..195 -> 180
            degree in 255..285 -> 90
            else               -> null
        }
        downstream.emit(snapped)
    }
}
