package qr.barcode.scanner.result

import androidx.fragment.app.Fragment

/**
 * Handles a code decoded on the camera screen (see handleScanResult): it is stored, counted and
 * shown on the result screen opened from [host].
 */
class ScanResultProcessor(val host: Fragment)
