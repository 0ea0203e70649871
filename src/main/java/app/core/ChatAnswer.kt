package app.core

/**
 * An explore-chat answer as it stands: the text so far and the follow-up questions that came with
 * it (empty while the text still streams).
 */
data class ChatAnswer(
    val content: String,
    val suggestions: List<String>,
)
