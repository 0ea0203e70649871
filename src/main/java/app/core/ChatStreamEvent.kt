package app.core

/**
 * Stream item the explore chat emits for each new piece of answer text.
 */
data class ChatStreamEvent(
    val model: GptStreamModel,
)
