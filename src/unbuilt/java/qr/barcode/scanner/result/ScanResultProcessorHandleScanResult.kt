package qr.barcode.scanner.result

import app.core.Analytics
import app.core.AppServices
import app.core.ScanRecord
import app.core.ScanResult
import app.core.ScanTypes
import app.core.ScannerPrefs
import qr.barcode.scanner.activity.ResultActivity

/**
 * Stores the scan first, then bumps the persisted scan counter, then opens the result screen and
 * logs an event named after the scan type.
 */
internal suspend fun ScanResultProcessor.handleScanResult(scanResult: ScanResult) {
    AppServices.repository().database.scanResultDao().insert(ScanRecord(scanResult))
    val scannedTimes = ScannerPrefs.scannedTimes() + 1
    ScannerPrefs.putInt(AppServices.preferences(), "scanned_times", scannedTimes, false)
    ResultActivity.start(host.requireActivity(), "from_scan", scanResult)
    Analytics.logEvent("scan_res_" + ScanTypes.typeNames[scanResult.type])
}
