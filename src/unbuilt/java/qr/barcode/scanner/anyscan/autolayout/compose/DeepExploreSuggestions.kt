/*
 * Asks the chat view model for suggested questions about the scan's entity and passes every
 * emitted result to a collector that fills the question list and visibility states.
 */
package qr.barcode.scanner.anyscan.autolayout.compose

import androidx.compose.runtime.MutableState
import app.core.ResultPro
import app.core.SuggestionCollector
import qr.barcode.scanner.anyscan.autolayout.compose.explore.ChatViewModel

// For feature categories the first component's label is preferred over the recognized entity.
internal suspend fun loadSuggestedQuestions(
    resultPro: ResultPro,
    viewModel: ChatViewModel,
    suggestedQuestions: MutableState<List<String>>,
    isVisible: MutableState<Boolean>,
) {
    // The call suspends its caller until the returned flow finishes.
    viewModel.getSuggestedQuestions(
        entity = if (resultPro.recognized.isFeatureCategory) {
            // With no components, or a null label on the first one, the recognized entity is used
            // instead.
            resultPro.components.firstOrNull()?.label ?: resultPro.recognized.entity
        } else {
            resultPro.recognized.entity
        },
        totalScans = resultPro.recognized.timestamp,
    ).collect(SuggestionCollector(suggestedQuestions, isVisible))
}
