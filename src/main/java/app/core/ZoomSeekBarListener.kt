/*
 * Forwards user drags on a seek bar to a ZoomSliderController as zoom values, and logs the last
 * value when the drag ends; zoomRef carries that value between the two callbacks.
 */
package app.core

import android.widget.SeekBar
import kotlin.jvm.internal.Ref
import qr.barcode.scanner.widgets.ZoomSliderController

class ZoomSeekBarListener(val controller: ZoomSliderController, val zoomRef: Ref.FloatRef) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        with(controller) {
            if (suppressZoomCallback || !fromUser) return@with
            // Progress is divided by 100, so progress 50 becomes zoom 0.5.
            zoomRef.element = progress.toFloat() / 100f
            onZoomChanged?.invoke(zoomRef.element)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        Analytics3.logEvent(
            "scan_zoomed",
            mapOf(
                Pair("linearZoom",zoomRef.element),
                Pair("from", "seekbar"))
        )
    }
}
