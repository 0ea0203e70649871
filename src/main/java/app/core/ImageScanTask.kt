/*
 * Turns the first usable decoded code into a scan result. Items are taken from a picked image or
 * from live frames. invoke builds the result with ScanResultFactory as ScanTypes.SCANNED, hands it
 * to the fragment's resultHandler inside the fragment's lifecycleScope, and returns Unit at once.
 */
package app.core

import androidx.lifecycle.lifecycleScope
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.launch
import qr.barcode.scanner.camerax.CameraFragment
import qr.barcode.scanner.result.handleScanResult

/**
 * Codes decoded from a picked image ([RecognizedItem]s) or from live frames ([Barcode]s, see
 * BoundsUpdater): the first one with a value becomes the scan result and is handled (stored,
 * counted, result screen). [fromImage] marks a gallery decode.
 */
class ImageScanTask(
    private val fragment: CameraFragment,
    private val items: List<*>,
    private val fromImage: Boolean
) : Supplier {
    override fun invoke(): Any? {
        // Each item is read either as a RecognizedItem's barcode or as a Barcode itself. Other
        // types, null raw values and empty raw values are skipped. For example, [Barcode with "",
        // Barcode with "abc"] yields "abc". If nothing qualifies, it returns Unit and creates no
        // result.
        val raw = items.firstNotNullOfOrNull { ((it as? RecognizedItem)?.barcode ?: it as? Barcode)?.rawValue?.takeIf { value -> value.isNotEmpty() } } ?: return Unit
        val result = ScanResultFactory.create(ScanTypes.SCANNED, raw)
        // Launched in lifecycleScope, so handling is cancelled if the fragment's lifecycle is
        // destroyed.
        fragment.lifecycleScope.launch { fragment.resultHandler.handleScanResult(result) }
        return Unit
    }
}
