package app.core

/**
 * The end of one streamed answer: the answer to store, the failure if the stream broke, and
 * whether some text had arrived before it broke.
 */
data class ChatStreamResult(
    val answer: ChatAnswer,
    val error: Throwable?,
    val isPartial: Boolean,
)
