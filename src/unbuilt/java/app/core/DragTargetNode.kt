package app.core

import androidx.compose.ui.draganddrop.`DragAndDropNode$onMoved$$inlined$firstDescendantOrNull$1`
import kotlin.jvm.internal.Ref

class DragTargetNode : ModifierNode(), TraversableNode, MeasureAware {
    /** The child drag target that currently receives the drag events. */
    var prevSibling: DragTargetNode? = null

    /** The drag target that receives the events while no child target does. */
    var nextSibling: DragTargetNode? = null

    /** The last value passed to [onMeasured]. */
    var lastPosition = 0L

    override fun onReset() {
        prevSibling = null
        nextSibling = null
    }

    /**
     * Dispatches a drag event to the current child target, or to [nextSibling] when there is none.
     */
    fun dispatchDragEvent(event: DropEvent): Boolean {
        val sibling = prevSibling
        return if (sibling == null) {
            nextSibling?.dispatchDragEvent(event) ?: false
        } else {
            sibling.dispatchDragEvent(event)
        }
    }

    // region DragTarget callbacks
    fun dispatchDragEntered(event: DropEvent) {
        // Only one receives the event: the fallback when set, otherwise the current child.
        nextSibling?.dispatchDragEntered(event) ?: prevSibling?.dispatchDragEntered(event)
    }

    fun dispatchDragExited(event: DropEvent) {
        // Both are told, then the child is cleared so the next move searches afresh.
        nextSibling?.dispatchDragExited(event)
        prevSibling?.dispatchDragExited(event)
        prevSibling = null
    }

    fun updateDragTarget(event: DropEvent) {
        val currentSibling = prevSibling
        // The current child target is kept while the event is still inside it;
        // otherwise the first matching descendant becomes the new target
        val newTarget = if (
            currentSibling == null || !DropHitTest.contains(currentSibling, DropEventPosition.of(event))
        ) {
            // A detached node finds no descendant and acts as having no child target.
            val found: TraversableNode? = if (!node.isAttached) {
                null
            } else {
                val ref = Ref.ObjectRef<TraversableNode>()
                NodeTraversal.traverseDescendants(
                    this,
                    `DragAndDropNode$onMoved$$inlined$firstDescendantOrNull$1`(ref, this, event)
                )
                ref.element
            }
            // Throws ClassCastException when the match is not a DragTargetNode.
            found as DragTargetNode?
        } else {
            currentSibling
        }

        if (newTarget != null && currentSibling == null) { // Case 1 : new target is entered
            newTarget.dispatchDragEntered(event)
            // Recursing lets targets nested inside the new one get their own enter events.
            newTarget.updateDragTarget(event)
            // The fallback target leaves as soon as a child target takes over.
            nextSibling?.dispatchDragExited(event)
        } else if (newTarget == null && currentSibling != null) { // Case 2 : new target is exited
            nextSibling?.dispatchDragEntered(event)
            // Control returns to the fallback, which may pick its own nested target.
            nextSibling?.updateDragTarget(event)
            currentSibling.dispatchDragExited(event)
        } else if (newTarget != currentSibling) { // Case 3 : different target is entered
            newTarget?.dispatchDragEntered(event)
            newTarget?.updateDragTarget(event)
            currentSibling?.dispatchDragExited(event)
        } else if (newTarget != null) { // Case 4 : we are still inside the same target
            newTarget.updateDragTarget(event)
        } else { // Case 5 : The target is still null
            nextSibling?.updateDragTarget(event)
        }

        // Kept for the next move, which first tests whether the event is still inside it.
        prevSibling = newTarget
    }

    fun dispatchDragEnded(event: DropEvent) {
        // As with entered, only one of the two gets the end event.
        nextSibling?.dispatchDragEnded(event) ?: prevSibling?.dispatchDragEnded(event)
    }
    // endregion

    override val value: Any
        get() = Analytics.variantTwo

    override fun onMeasured(position: Long)   {
        // Stored only; nothing here reads it back.
        lastPosition = position
    }
}
