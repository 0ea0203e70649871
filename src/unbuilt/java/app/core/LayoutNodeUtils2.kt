/*
 * Reads a layout node's children and its lookahead status, and holds two shared constants.
 * collectChildMeasurables asks isInLookaheadPass once per node, then uses the answer to choose
 * between l() and m() for every child.
 */
package app.core

import androidx.compose.ui.node.h

import java.util.ArrayList

abstract class LayoutNodeUtils2 {
    companion object {
        @JvmField
        val placeholderHolder: EmptyHolder = EmptyHolder()

        @JvmField
        val modifierRegistry: ClassPair = ClassPair(
            MappedSource::class.java,
            MappedTarget::class.java,
            MappingFactory(4)
        )

        // Wraps each child of the scope's layout node, in lookahead form while a lookahead pass is running.
        @JvmStatic
        fun collectChildMeasurables(u: IntrinsicScope): ArrayList<Any?> {
            val node = (u as LayoutNodeScope).layoutNode()
            val isLookingAhead = isInLookaheadPass(node)
            val collection = node.o()
            val a = collection as VectorList
            // Capacity comes from the backing vector's size, while the loop bound comes from the
            // collection's size.
            val children = ArrayList<Any?>((a.vector as ObjectVector).size)
            val size = collection.size
            for (i1 in 0 until size) {
                val child = a.get(i1) as h
                children.add(if (isLookingAhead) child.l() else child.m())
            }
            return children
        }

        @JvmStatic
        fun isInLookaheadPass(h: h): Boolean {
            // Ordinals 1 and 3 answer true, and 0 and 2 answer false. Ordinal 4 asks the node
            // returned by v() instead, recursing until it reaches a non-4 ordinal. If v() returns
            // null, it throws IllegalArgumentException.
            return when (h.F.d.ordinal) {
                0 -> false
                1 -> true
                2 -> false
                3 -> true
                4 -> isInLookaheadPass(h.v() ?: throw IllegalArgumentException("no parent for idle node"))
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
