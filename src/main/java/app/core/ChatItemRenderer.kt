/*
 * Draws one row of the chat list for a lazy list: user messages become a title, and other messages
 * branch on their message type into a topic chip, a suggestion block or an expandable answer card.
 * Click handlers are built once per composition slot with `remember`, which ties them to the scan
 * result, view model and shared expanded flag passed in. For the suggestion block, the topics come
 * either from fixed per-category resource lists (narrowed by the matched `InformationCard` for
 * plants, animals and stones) or from the scan result's own question items. A remote-config list
 * decides which categories prefer those questions.
 */
package app.core

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import qr.barcode.scanner.anyscan.autolayout.compose.InformationCard
import qr.barcode.scanner.anyscan.autolayout.compose.explore.RegenerateChatAction
import qr.barcode.scanner.anyscan.autolayout.compose.explore.ChatViewModel
import qr.barcode.scanner.anyscan.autolayout.compose.explore.ExploreClickHandler
import qr.barcode.scanner.anyscan.autolayout.compose.explore.TopicClickHandler
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.MessageType
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject
import qr.barcode.scanner.extension.splitToList

/**
 * Holds everything a row needs, so `invoke` can be called with only an index; `messages` is the
 * list the index addresses, while `history` is searched separately for the last welcome entry.
 */
class ChatItemRenderer(
    val messages: List<ChatMessage>,
    val scanResult: RecognizeObject,
    val handlerMap: Map<*, *>,
    val viewModel: ChatViewModel,
    val context: Context,
    val history: List<ChatMessage>,
    val expandedFlag: Ref.BooleanRef,
    val chatMode: ExploreChatMode
) : ContentRenderer4 {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must lie within `messages`, or this throws.
        val message = messages[index]
        if (message.role == "user") {
            ChatMessageViews.MessageTitle(message, null, currentComposer, 0)
        } else {
            // Keyed only on `scanResult`, so a changed view model, history or chat mode is not
            // picked up until the scan result changes.
            val onMoreClick = remember(scanResult) {
                ExploreClickHandler(
                    viewModel,
                    scanResult,
                    history,
                    expandedFlag,
                    chatMode
                )
            }
            // Dispatches on the enum position rather than the constant, so reordering
            // `MessageType` would change which view each message gets.
            when (message.messageType.ordinal) {
                0 -> {
                    ChatMessageViews.TopicChip(
                        message,
                        null,
                        remember(handlerMap, viewModel, onMoreClick, message) {
                            // Rebuilt whenever the message or any handler dependency changes, so a
                            // chip's click always refers to its current message.
                            TopicClickHandler(handlerMap, viewModel, onMoreClick, message)
                        },
                        currentComposer,
                        0,
                    )
                }

                2 -> {
                    // Computed once per slot with no keys: the first row (index 0) starts
                    // collapsed and every later row starts expanded.
                    val isExpanded = remember { index > 0 }
                    val currentMessage = message.attachData
                    // Walks `history` backward to find the last welcome entry; after `previous()`,
                    // `nextIndex()` is that entry's position. Example: with Welcome at positions 1
                    // and 3 of five entries, the walk stops at 3, so only row index 3 shows
                    // suggestions. If there is no welcome entry, the result is -1 and no row
                    // matches.
                    val shouldShowSuggestions = remember {
                        var lastWelcomeIndex = -1
                        val listIterator = history.listIterator(history.size)
                        while (true) {
                            if (!listIterator.hasPrevious()) break
                            if (listIterator.previous().messageType == MessageType.Welcome) {
                                lastWelcomeIndex = listIterator.nextIndex()
                                break
                            }
                        }
                        index == lastWelcomeIndex
                    }
                    // An exact, case-sensitive match on the attached data turns off all
                    // suggestions for this row.
                    val isCaptured = currentMessage == "question"
                    // Resolves the attached data to a card by name, ignoring case; a null, blank
                    // or unknown name leaves it null, and the generic category topics are then
                    // used.
                    val currentIndex = if (currentMessage != null && currentMessage.isNotBlank()) {
                        InformationCard.values()
                            .firstOrNull { it.name.equals(currentMessage, ignoreCase = true) }
                    } else {
                        null
                    }
                    val entityContext = scanResult.entity
                    val resources = LocalContext.current
                    // Rebuilt only when the scan result or matched card changes; the captured flag
                    // and entity text are read from whichever composition built it.
                    val list = remember(scanResult, currentIndex) {
                        val suggestions = if (isCaptured) {
                            emptyList()
                        } else {
                            // Categories listed in this remote-config value get their
                            // scan-specific questions in place of the fixed topics, as long as
                            // questions exist.
                            val faqCategories = splitToList(RemoteConfig.getString("faq_topics_category"))
                            val recognized = scanResult.category
                            // An unlisted category yields an empty list, which sends control to
                            // the question-item branch below.
                            val categoryTopics = when (recognized) {
                                "landmark" -> SuggestionData.landmarkTopics
                                "art" -> SuggestionData.artTopics
                                "coin" -> SuggestionData.coinTopics
                                "plant" -> when (currentIndex) {
                                    InformationCard.LINDEN -> SuggestionData.lindenTopics
                                    InformationCard.MAPLE -> SuggestionData.mapleTopics
                                    InformationCard.MUSHROOM -> SuggestionData.mushroomTopics
                                    InformationCard.MAGNOLIA -> SuggestionData.magnoliaTopics
                                    InformationCard.LILAC -> SuggestionData.lilacTopics
                                    InformationCard.FERN -> SuggestionData.fernTopics
                                    InformationCard.ROSE -> SuggestionData.roseTopics
                                    else -> SuggestionData.plantTopics
                                }

                                "animal" -> when (currentIndex) {
                                    InformationCard.DOG -> SuggestionData.dogTopics
                                    InformationCard.CAT -> SuggestionData.catTopics
                                    else -> SuggestionData.animalTopics
                                }

                                "stone" -> when (currentIndex) {
                                    InformationCard.JADE -> SuggestionData.jadeTopics
                                    InformationCard.AGATE -> SuggestionData.agateTopics
                                    InformationCard.CRYSTAL -> SuggestionData.crystalTopics
                                    InformationCard.AMBER -> SuggestionData.amberTopics
                                    else -> SuggestionData.stoneTopics
                                }

                                "food" -> SuggestionData.foodTopics
                                "vehicle" -> SuggestionData.vehicleTopics
                                "landscape" -> SuggestionData.landscapeTopics
                                else -> emptyList()
                            }
                            // FAQ categories with their own questions use those instead of the fixed topics
                            val topicIds =
                                if (!faqCategories.contains(recognized) || scanResult.qaItems.isEmpty()) categoryTopics else emptyList()
                            // Reached when the category is a listed FAQ category with questions,
                            // or when no fixed topics exist; in the latter case an empty question
                            // list gives no suggestions.
                            if (topicIds.isEmpty()) {
                                scanResult.qaItems.map { question ->
                                    val prefixes = SuggestionData.questionPrefixes
                                    // The prefix generator is seeded with the question's hash, so
                                    // the same question always gets the same prefix across
                                    // rebuilds.
                                    ChatTopic(
                                        8,
                                        "${prefixes.random(Random(question.hashCode()))} $question",
                                        question as String,
                                        null
                                    )
                                }
                            } else {
                                // Each resource id becomes a topic whose prompt fills a randomly
                                // chosen, unseeded format string with "[entity topic]", so the
                                // wording can change each time the list is rebuilt.
                                topicIds.map { resId ->
                                    val text = resources.getString(resId)
                                    val template = PromptTemplates.questionFormats
                                    val prompt = resources.getString(
                                        template.random(),
                                        "[$entityContext ${resources.getString(resId)}]"
                                    )
                                    // A missing resource name falls back to an empty string
                                    // instead of failing the whole list.
                                    val entryName = runCatching {
                                        resources.resources.getResourceEntryName(resId)
                                    }.getOrElse { "" }
                                    ChatTopic(4, text, prompt, entryName)
                                }
                            }
                        }
                        // Bundles the topics with the entity text and matched card for the
                        // suggestion view.
                        SuggestionList(suggestions, entityContext, currentIndex)
                    }
                    SuggestionItem(
                        isExpanded,
                        shouldShowSuggestions,
                        list,
                        remember(handlerMap, onMoreClick) {
                            SuggestionClickHandler(
                                0,
                                handlerMap,
                                onMoreClick
                            )
                        }
                    )
                }

                else -> {
                    // Collecting the message's answer flow makes the card recompose each time the
                    // answer updates, and expansion is recomputed from the newest value.
                    val answerState = viewModel.observeMessage(message.id).collectAsState()
                    val isExpanded = ExpandableTopic.isExpanded(message, answerState.value)
                    // Modifier order matters: the outer padding sits outside the clip, the
                    // gradient fills the clipped shape from transparent at the top to opaque by
                    // 36% of the height, and the final 74dp top padding pushes the content below
                    // the faded part.
                    ExpandableTopic.Container(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                            .clip(RoundedCornerShape(24.dp, 24.dp, 24.dp, 8.dp))
                            .widthIn(min = 178.dp)
                            .background(
                                brush = Brush.verticalGradient(
                                    0f to Color.Transparent,
                                    0.2f to ColorParser.parse("#D4FFFFFF"),
                                    0.36f to ColorParser.parse("#FFFFFF")
                                )
                            )
                            .padding(top = 74.dp),
                        isExpanded = isExpanded,
                        onClick = remember(context) {
                            ContextClickHandler(context, 0)
                        }
                    ) {
                        // The answer content is drawn inside the container, which controls its
                        // expanded state.
                        AnswerBody(index, message, viewModel, chatMode, scanResult)
                    }
                }
            }
        }
    }
}
