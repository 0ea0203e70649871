/*
 * Hands a recognized object, its chat history and the mode to the repository's explore call.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ChatRepository
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject
import app.core.ChatMessage

/**
 * The history is passed on as a fresh ArrayList copy rather than the caller's own list.
 */
internal suspend fun buildExploreEvent(
    recognizeObject: RecognizeObject,
    data: List<ChatMessage>,
    mode: ExploreChatMode
) = ChatRepository.explore(recognizeObject, ArrayList(data), mode)
