/*
 * Fetches suggested questions for the given content from ChatRepository and returns the result
 * untyped.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ChatRepository

internal suspend fun loadSuggestedQuestionsResult(content: String,): Any? {
    return ChatRepository.suggestQuestions(content)
}
