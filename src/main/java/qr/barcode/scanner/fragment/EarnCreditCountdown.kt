/*
 * Updates the video-starting text once per second, counting down whole seconds.
 */
package qr.barcode.scanner.fragment

import all.qrcodescanner.barcode.qrcode.scanner.R
import kotlinx.coroutines.delay

suspend fun EarnCreditFragment.countdown() {
    var countdown = (rewardDelayMillis / 1000)
    while (countdown >= 0) {
        // At zero the number is left blank. For example, 3000 ms shows 3, 2, 1, then blank.
        val second = if (countdown == 0L) "" else countdown.toString()
        binding.videoStartingText.text = getString(R.string.reward_dialog_video_starting, second)
        countdown--
        delay(1000)
    }
}
