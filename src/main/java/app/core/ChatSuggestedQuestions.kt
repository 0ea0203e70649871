package app.core

/** Questions the suggestion service proposes after an answer. */
data class ChatSuggestedQuestions(
    val questions: List<String>,
)
