/*
 * Turns each card event from the result view model into an open call through the component
 * navigator, carrying the recognized result, the character and that event's card.
 */
package qr.barcode.scanner.anyscan.autolayout.compose

import android.content.Context
import kotlinx.coroutines.flow.collectLatest
import app.core.ComponentNavigator
import app.core.ResultPro
import app.core.ResultViewModel
import app.core.withPrefix
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.Character

// Opens the chatbot component for every card event; the key is built from the card's lowercase name.
internal suspend fun openChatbotComponent(
    viewModel: ResultViewModel,
    context: Context,
    resultPro: ResultPro,
    character: Character,
) {
    // A newer card event cancels an open call still running for the previous one, and this
    // function suspends until the flow ends.
    viewModel.cardEvents.collectLatest {
        // When the event or its card is null, the card argument is null as well.
        ComponentNavigator.open(
            context = context,
            recognized = resultPro.recognized,
            character = character,
            key = withPrefix(
                prefix = "chatbot_component_v1_",
                value = it?.card?.name?.lowercase(),
            ),
            card = it?.card,
        )
    }
}
