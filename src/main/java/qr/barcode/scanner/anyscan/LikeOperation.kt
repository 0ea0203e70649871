package qr.barcode.scanner.anyscan

import androidx.lifecycle.lifecycleScope
import app.core.ScanRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import qr.barcode.scanner.ScannerApp

// Likes

// ---------------------------------------------------------------------------
// Like
// ---------------------------------------------------------------------------

internal suspend fun AnyscanDetailActivity.likeRecord(status: Int, toast: Boolean) {
    val database = ScannerApp.repository()
    // The timestamp is the key for finding the local record.
    val timestamp = recognizeObject.timestamp

    // Update local database
    val record = database.getResult(timestamp).first()!!
    // The local row is updated for every status, before the early return below.
    ScannerApp.repository().updateResult(ScanRecord.withLikeStatus(record, status))

    // Only a like (status 1) shows feedback and is sent to the server
    if (status != 1) return

    // The dialog touches the fragment manager, so it runs on the main thread.
    withContext(Dispatchers.Main) { showLikeFeedback(toast) }
    // The network call is made only after the feedback step has finished.
    withContext(Dispatchers.IO) { sendLikeRemote(status) }
}

/** Stores the like status (1 liked, 0 not) of the shown result, from the bottom bar's like button. */
fun AnyscanDetailActivity.like(status: Int, toast: Boolean) {
    lifecycleScope.launch { likeRecord(status, toast) }
}
