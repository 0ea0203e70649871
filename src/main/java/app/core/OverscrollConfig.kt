/*
 * An immutable value holder for an overscroll glow colour and draw padding, with value-based
 * equality, hashing and a readable string.
 */
package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class OverscrollConfig {
    @JvmField
    val glowColor: Long = Color(4284900966L).value.toLong()
    @JvmField
    val drawPadding: PaddingValues = PaddingValues(0.dp)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other?.javaClass != javaClass) false else glowColor == (other as OverscrollConfig).glowColor && drawPadding == other.drawPadding
    }
    override fun hashCode(): Int {
        Color.Companion
        // Uses the usual 31-multiplier combination of the same two fields that equals compares, so
        // equal objects hash equally.
        return drawPadding.hashCode() + glowColor.hashCode() * 31
    }
    override fun toString(): String {
        val builder = StringBuilder("OverscrollConfiguration(glowColor=")
        builder.append(Color(glowColor.toULong())).append(", drawPadding=")
        return builder.append(drawPadding).append(')').toString()
    }
}
