/*
 * Builds a cold flow that, once collected, turns the stored conversation and the recognized object
 * into one streamed "explore" request and re-emits the response parts.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore.data

import app.core.ChatMessage
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject
import qr.barcode.scanner.network.NetworkClient

/**
 * The explore answer as text: the recognized object, the earlier messages and the question (the
 * last message) go to the AI backend's "explore" call, and its answer (the text, then the
 * suggested-questions marker and their JSON) is emitted for ExploreChatCollector in the parts it
 * streams in. Only questions and answers (Normal rows) make the conversation.
 */
internal fun exploreChatBlock(
    recognizeObject: RecognizeObject,
    history: ArrayList<Any>?,
    mode: ExploreChatMode,
): Flow<String> = flow {
    // A null history counts as empty, and entries that are not ChatMessage or not of type Normal
    // are dropped before anything is sent.
    val messages = history.orEmpty().filterIsInstance<ChatMessage>().filter { it.messageType == MessageType.Normal }
    // Everything before the last message becomes role/text turns; with a single message the turns
    // list is empty.
    val turns = messages.dropLast(1).map { mapOf("role" to it.role, "text" to it.content) }
    val question = messages.lastOrNull()?.content.orEmpty()
    // The mode is lowercased with Locale.ROOT, so Pro is sent as "pro" whatever the device locale.
    val parts = NetworkClient.callApiStream(
        "explore",
        mapOf(
            "category" to recognizeObject.category,
            "entity" to recognizeObject.entity,
            "subtitle" to recognizeObject.subtitle,
            "description" to recognizeObject.description,
            "question" to question,
            "turns" to turns,
            "mode" to mode.name.lowercase(Locale.ROOT),
        )
    )
    // Each part is forwarded as the network flow yields it, with no joining here.
    emitAll(parts)
}
