package qr.barcode.scanner.widgets

import app.core.FeedbackPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import qr.barcode.scanner.anyscan.AnyscanRepository

/**
 * Sends the popup's plan id, the result and the selected reason as a like with the fixed value 2.
 */
internal suspend fun FeedbackPopup.sendContentFeedback(result: String) {
    AnyscanRepository.sendLike(
        planId,
        2,
        result,
        selectedReason
    )
}

/** Sends the feedback in the background on its own scope; the caller does not wait for it. */
fun FeedbackPopup.launchContentFeedback(result: String): Job =
    CoroutineScope(Dispatchers.IO).launch { sendContentFeedback(result) }
