package app.core

import androidx.compose.runtime.staticCompositionLocalOf
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.Character
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject

/** The explore screen's object and character, provided by ExploreActivity's content to the chat composables. */
object ExploreLocals {
    @JvmField
    val recognizeObject = staticCompositionLocalOf<RecognizeObject> { error("no recognized object") }

    @JvmField
    val character = staticCompositionLocalOf<Character> { error("no character") }
}
