package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

/** The answer's like and dislike buttons (written from ChatMessageViews.MessageItem, its caller). */
object FeedbackButtons {
    /** Shows icon until tapped, then selectedIcon; a tap runs onClick once. */
    @JvmStatic
    @Composable
    fun feedbackButton(modifier: Modifier, icon: Int, selectedIcon: Int, onClick: () -> Any?) {
        var selected by remember { mutableStateOf(false) }
        Image(
            painterResource(if (selected) selectedIcon else icon),
            // Named after its icon (chat_message_like, ...), so a screen reader can tell the buttons apart.
            LocalContext.current.resources.getResourceEntryName(if (selected) selectedIcon else icon),
            modifier.clickable(enabled = !selected) {
                selected = true
                onClick()
            },
        )
    }
}
