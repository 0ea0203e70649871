/*
 * Draws the chat's scroll-down button: a down arrow in a white circle, with taps passed to
 * onClick. Background and clickable come before padding, so both the circle and the tap area
 * include the 12 dp padding.
 */
@file:JvmName("ScrollButtonKt")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The chat's scroll-to-bottom button (written from AnimatedChatContent, its caller). */
@Composable
fun ScrollButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Text("\u2193", modifier.background(Color.White, CircleShape).clickable(onClick = onClick).padding(12.dp), color = Color(0xFF2196F3))
}
