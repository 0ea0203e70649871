/*
 * Handles a finished scan in order: saves it to the database, bumps the stored scan count, then
 * opens the result screen and logs its type.
 */
package qr.barcode.scanner.result

import app.core.Analytics3
import app.core.ScanRecord
import app.core.ScanResult
import app.core.ScanTypes
import app.core.ScannerPrefs
import qr.barcode.scanner.ScannerApp
import qr.barcode.scanner.activity.ResultActivity

internal suspend fun ScanResultProcessor.handleScanResult(scanResult: ScanResult) {
    ScannerApp.repository().database.scanResultDao().insert(ScanRecord(scanResult))
    val scannedTimes = ScannerPrefs.getScannedTimes() + 1
    ScannerPrefs.putIntPref(ScannerApp.instance, "scanned_times", scannedTimes, false)
    ResultActivity.start(host.requireActivity(), "from_scan", scanResult)
    // Types with no entry in TYPE_NAMES log nothing.
    ScanTypes.TYPE_NAMES.getOrNull(scanResult.type)?.let { Analytics3.logEvent("scan_res_$it") }
}
