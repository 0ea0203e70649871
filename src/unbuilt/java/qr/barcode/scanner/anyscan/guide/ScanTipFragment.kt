package qr.barcode.scanner.anyscan.guide

import androidx.fragment.app.Fragment
import app.core.FeedbackPopup
import qr.barcode.scanner.extension.uploadToUrl

class ScanTipFragment : Fragment() {

    private var lastScanTime: Long = 0
    private var rescanText: String = ""
    private var viewModel: FeedbackPopup? = null

    /**
     * Fetches the rescan text for lastScanTime and mirrors it into the popup only when one is
     * attached.
     */
    private suspend fun loadRescanText() {
        rescanText = lastScanTime.uploadToUrl()
        viewModel?.rescanText = rescanText
    }
}
