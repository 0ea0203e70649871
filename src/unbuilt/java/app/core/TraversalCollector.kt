/*
 * Acts as a traversal callback that writes into a shared ObjectRef. Kind 0 gathers each node's
 * prefetch state into a list. Any other kind stores the visited node itself, so after the walk the
 * last node visited remains.
 */
package app.core

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

import kotlin.jvm.internal.Ref.ObjectRef

class TraversalCollector(val result: ObjectRef<Any?>, val kind: Int) : UnaryFunction {
    override fun invoke(o: Any): Any {
        when (kind) {
            0 -> {
                // Collects the prefetch state of each node without visiting its subtree.
                val node = o as TraversableTarget
                val state = ((node as PrefetchStateNode).prefetchState)
                // The list is created on the first node, so result stays null if no node was
                // visited.
                var allChildren = this.result.element as MutableList<Any?>?
                if (allChildren != null) {
                    allChildren.add(state)
                } else {
                    allChildren = mutableListOf(state)
                }
                result.element = allChildren
                return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            else -> {
                this.result.element = o as NodeCoordinates
                return Unit
            }
        }
    }
}
