package app.core

import androidx.compose.runtime.Composable

/** Rules of a chat answer's bubble (written from ChatMessageViews.MessageItem, its caller). */
object ChatMessageUtils {
    /** A locked answer (past the free quota) shows only its first 400 characters, behind the unlock. */
    @JvmStatic
    @Composable
    fun shouldTruncate(message: ChatMessage, state: ChatAnswerState): Boolean = message.isLocked
}
