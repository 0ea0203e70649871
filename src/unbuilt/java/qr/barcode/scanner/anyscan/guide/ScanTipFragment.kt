package qr.barcode.scanner.anyscan.guide

import qr.barcode.scanner.extension.uploadToUrl

// The fields live in ScanTipFragment.java (the dialog); this file only adds loadRescanText.

/**
 * Fetches the rescan text for lastScanTime and mirrors it into the popup only when one is
 * attached.
 */
suspend fun ScanTipFragment.loadRescanText() {
    rescanText = lastScanTime.uploadToUrl()
    viewModel?.rescanText = rescanText
}
