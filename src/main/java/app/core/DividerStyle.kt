/*
 * As a data class, two styles with the same six values are equal. JvmOverloads lets Java callers
 * leave out trailing arguments and take the defaults, 12 dp above and below and no side margins.
 */
package app.core

/**
 * Look of a divider between auto-layout components: margins in dp, line colour, and the label of
 * the component above it (also the cache key of its deep-learn text).
 */
data class DividerStyle @JvmOverloads constructor(
    val top: Float = 12f,
    val bottom: Float = 12f,
    val left: Float = 0f,
    val right: Float = 0f,
    val color: String = "#1F000000",
    val label: String = "",
) {
    /**
     * key is computed from label on every read, so it always matches label.
     */
    val key: String
        get() = label
}
