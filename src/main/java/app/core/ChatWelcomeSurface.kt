/*
 * Draws the welcome card as a full-width white column with 24dp rounded corners, holding the
 * title, a fixed greeting from string resources, and then the caller's content.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import all.qrcodescanner.barcode.qrcode.scanner.R

/** The welcome card (written from ChatWelcomeScreen, its caller): the title, the greeting, then the card's content. */
object ChatWelcomeSurface {
    @JvmStatic
    @Composable
    fun Surface(modifier: Modifier?, showHeader: Boolean, title: String, content: @Composable () -> Unit) {
        // A null modifier falls back to the empty Modifier. background comes before padding, so
        // the white shape also covers the vertical padding.
        Column((modifier ?: Modifier).fillMaxWidth().background(Color.White, RoundedCornerShape(24.dp)).padding(vertical = 16.dp)) {
            Text(title, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleMedium)
            // The bottom 12dp separates the greeting from the content, which gets no padding here
            // and has to set its own.
            Text(stringResource(R.string.chat_welcome_desc), Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp))
            content()
        }
    }
}
