package app.core

class OverscrollConfig {
    @JvmField
    val glowColor: Long = ColorUtils.toColor(4284900966L)
    @JvmField
    val drawPadding: PaddingSpec = androidx.compose.foundation.layout.c.a(3, 0.0f)
    /**
     * Equality compares both glowColor and drawPadding, which matches the fields hashCode uses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other?.javaClass != javaClass) false else ColorValue.areEqual(glowColor, (other as OverscrollConfig).glowColor) && drawPadding == other.drawPadding
    }
    override fun hashCode(): Int {
        ColorValue.Companion
        // The hash is the padding hash plus 31 times the colour hash.
        return drawPadding.hashCode() + glowColor.hashCode() * 31
    }
    override fun toString(): String {
        val builder = StringBuilder("OverscrollConfiguration(glowColor=")
        StringFormat.appendColor(glowColor, ", drawPadding=", builder)
        return builder.append(drawPadding).append(')').toString()
    }
}
