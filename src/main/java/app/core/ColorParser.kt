package app.core

import androidx.compose.ui.graphics.Color

/** Parses "#RRGGBB" / "#AARRGGBB" (android.graphics.Color.parseColor) into a Compose Color. */
object ColorParser {
    @JvmStatic
    @JvmName("parse")
    fun parse(color: String): Color = Color(android.graphics.Color.parseColor(color))
}
