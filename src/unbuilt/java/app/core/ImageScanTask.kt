package app.core

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import qr.barcode.scanner.camerax.CameraFragment
import qr.barcode.scanner.result.handleScanResult

/**
 * Codes decoded from a picked image: the first one with a value becomes the scan result and is
 * handled like a live scan (stored, counted, result screen). [fromImage] marks a gallery decode.
 */
class ImageScanTask(
    private val fragment: CameraFragment,
    private val items: List<RecognizedItem>,
    private val fromImage: Boolean
) : Supplier {
    override fun invoke(): Any? {
        val raw = items.firstNotNullOfOrNull { it.barcode.rawValue?.takeIf { value -> value.isNotEmpty() } } ?: return Unit
        val result = ScanResultFactory.create(ScanTypes.SCANNED, raw)
        fragment.lifecycleScope.launch { fragment.resultHandler.handleScanResult(result) }
        return Unit
    }
}
