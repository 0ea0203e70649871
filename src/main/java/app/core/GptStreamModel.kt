package app.core

/**
 * A piece of a streamed explore-chat answer: content is the new text, suggestions the raw
 * suggested-questions part (empty while the answer text is still streaming).
 */
data class GptStreamModel(
    val content: String,
    val suggestions: String,
)
