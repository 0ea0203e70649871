/*
 * Reacts to a like by optionally showing a toast, then opens the rate dialog only when it has been
 * shown fewer than two times, the category is not "error", and more than a day has passed since
 * the stored last pop time.
 */
package qr.barcode.scanner.anyscan

import all.qrcodescanner.barcode.qrcode.scanner.R
import android.text.format.DateUtils
import app.core.RateDialog
import app.core.ScannerPrefs
import app.core.ToastPool
import kotlinx.coroutines.delay
import qr.barcode.scanner.ScannerApp

/**
 * Show like feedback dialog and handle rate logic.
 */
internal suspend fun AnyscanDetailActivity.showLikeFeedback(toast: Boolean) {
    if (toast) ToastPool.showToastResource(R.string.liked)

    if (ScannerPrefs.getRateDialogTimes() >= 2) {
        return
    }
    val category = recognizeObject.category
    if (category == "error") {
        return
    }
    val now = System.currentTimeMillis()
    val lastRateDialogPop = ScannerApp.instance
            .getSharedPreferences("pref_scanner", 0)
            .getLong("last_rate_dialog_pop", 0L)
    // With no stored time, the default of 0 makes the gap far larger than a day, so the dialog can
    // show.
    if (now - lastRateDialogPop <= DateUtils.DAY_IN_MILLIS) {
        return
    }

    delay(300L)
    RateDialog.source = "like"

    RateDialog().show(supportFragmentManager, null)
}
