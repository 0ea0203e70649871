package qr.barcode.scanner.anyscan

/**
 * Notify remote about the like status.
 */
internal suspend fun AnyscanDetailActivity.sendLikeRemote(status: Int) {
    // The server is identified by the result id, not the local timestamp.
    val resultId = recognizeResultPro.planId
    // Both trailing fields are sent empty for a plain like.
    AnyscanRepository.sendLike(resultId, status, "", "")
}
