/*
 * Saves the reward dialog's show time to preferences, waits rewardDelayMillis, and then shows the
 * reward ad.
 */
package qr.barcode.scanner.fragment

import kotlinx.coroutines.delay
import qr.barcode.scanner.ScannerApp
import app.core.ScannerPrefs

suspend fun EarnCreditFragment.rewardDialogDelay() {
    val currentTime = System.currentTimeMillis()
    // Remember when the reward dialog was last shown
    ScannerPrefs.putLongPref(
        ScannerApp.instance,
        "last_earn_reward_dialog",
        currentTime, false
    )
    // If the coroutine is cancelled during this wait, showRewardAd is never reached.
    delay(rewardDelayMillis)
    showRewardAd()
}
