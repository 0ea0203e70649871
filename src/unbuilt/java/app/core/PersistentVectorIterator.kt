package app.core

import java.util.NoSuchElementException

import app.core.d1
import app.core.w0a

/**
 * Walks the leaves of a trie of nested arrays, keeping the path from the root
 * to the current leaf buffer in [path].
 */
class PersistentVectorIterator(
    root: Array<Any?>,
    index: Int,
    size: Int,
    depth: Int
) : d1(index, size) {
    @JvmField
    var path: Array<Any?> = arrayOfNulls(depth)
    @JvmField
    var atEnd: Boolean = index == size
    @JvmField
    var depth = depth

    init {
        path[0] = root
        // When created at the end, the path is filled for the last element (index - 1), so
        // previous() can read it without moving.
        fillPath(index - if (atEnd) 1 else 0, 1)
    }

    fun currentValue(): Any? {
        // The low five bits pick the slot in a 32-entry leaf. For example, a = 70 gives 70 and 31
        // = 6.
        return (path[depth - 1] as Array<Any?>)[a and 0x1f]
    }

    fun fillPath(index: Int, level: Int) = (level until depth).forEach {
        // Level it uses shift (depth - it) * 5. With depth 3, level 1 gets 10 and level 2 gets 5.
        path[it] = (path[it - 1] as Array<Any?>)[w0a.a(index, (depth - it) * 5)]
    }

    fun alignPath(index: Int) {
        var j = 0
        // j grows by 5 while w0a.a(a, j) equals index. Only the levels from depth - j / 5 down are
        // refilled.
        while (w0a.a(a, j) == index) j += 5

        if (j > 0) {
            val level = depth - 1 - j / 5
            fillPath(a, level + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()

        val result = currentValue()
        // At b the path is left unchanged, so a following previous() returns this same element.
        if (++a == b) {
            atEnd = true
            return result
        }
        //index is not at the end
        alignPath(0)

        return result
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()

        --a
        // Leaving the end needs no realignment, because the path already points at the last
        // element.
        if (atEnd) {
            atEnd = false
            return currentValue()
        } else {
            // index is not at the end
            alignPath(0x1f)

            return currentValue()
        }
    }
}
