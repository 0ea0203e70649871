/*
 * Empty strings get a fixed colour, and all others go through parseColor, so a string it rejects
 * throws IllegalArgumentException out of parse.
 */
package app.core

import androidx.compose.ui.graphics.Color

/**
 * Parses "#RRGGBB" / "#AARRGGBB" (android.graphics.Color.parseColor) into a Compose Color. A colour that
 * the code hides (an empty string) is shown as a plain placeholder blue.
 */
object ColorParser {
    @JvmStatic
    @JvmName("parse")
    fun parse(color: String): Color = if (color.isEmpty()) Color(0xFF2196F3) else Color(android.graphics.Color.parseColor(color))
}
