/*
 * Process-wide holder of screenshot-share state. ids can be replaced only through setIds, while
 * enabled can be written directly.
 */
package app.core

/**
 * Marks a screenshot share in progress: which reward-state ids the shared page shows, and whether
 * sharing is on.
 */
object ShareFlags {
    @JvmStatic
    var ids: Set<Long> = emptySet()
        private set

    @JvmStatic
    var enabled: Boolean = false

    @JvmStatic
    fun setIds(ids: Set<Long>) {
        this.ids = ids
    }
}
