/*
 * Asks the node whether content extends beyond the current interval in one direction; the interval
 * is read from its ref on each check, so later replacements are seen.
 */
package app.core

import kotlin.jvm.internal.Ref

class ItemVisibilityFilter(
    val node: BoundsLayoutNode,
    val intervalRef: Ref.ObjectRef<ContentInterval>,
    val direction: Int
) : ContentCheck {
    override fun check(): Boolean {
        val interval = intervalRef.element
        val direction = this.direction
        return node.hasMoreContent(interval, direction)
    }
}
