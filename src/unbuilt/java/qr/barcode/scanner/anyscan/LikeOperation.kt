package qr.barcode.scanner.anyscan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import qr.barcode.scanner.ScannerApp

// Likes

// ---------------------------------------------------------------------------
// Like
// ---------------------------------------------------------------------------

internal suspend fun AnyscanDetailActivity.likeRecord(status: Int, toast: Boolean) {
    val database = ScannerApp.getRepository()
    // The timestamp is the key for finding the local record.
    val timestamp = recognizeObject.timestamp

    // Update local database
    val record = database.db.resultDao().queryByTime(timestamp).first()
    // The local row is updated for every status, before the early return below.
    ScannerApp.getRepository().updateRecord(record.withStatus(status))

    // Only a like (status 1) shows feedback and is sent to the server
    if (status != 1) return

    // The dialog touches the fragment manager, so it runs on the main thread.
    withContext(Dispatchers.Main) { showLikeFeedback(toast) }
    // The network call is made only after the feedback step has finished.
    withContext(Dispatchers.IO) { sendLikeRemote(status) }
}
