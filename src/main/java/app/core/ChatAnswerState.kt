package app.core

/** The live text of one answer row (its message id) while the answer streams in. */
data class ChatAnswerState(
    val answer: String = "",
    val id: Int,
)
