package qr.barcode.scanner.widgets

import app.core.FeedbackPopup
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
