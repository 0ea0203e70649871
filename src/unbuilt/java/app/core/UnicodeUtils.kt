/*
 * Wraps a content type as a one-hint AutofillHintSet and turns hints back into a string array,
 * checks code points against stepped ranges, and swaps letter case.
 */
package app.core

object UnicodeUtils {
    @JvmStatic
    fun createContentType(contentType: String): AutofillHintSet {
        return AutofillHintSet(SetFactory.singletonOf(contentType))
    }

    @JvmStatic
    fun toStringArray(be: AutofillKind?): Array<String> {
        return ((be as AutofillHintSet).hints as Collection<String>).toTypedArray()
    }

    // Each range is {start, end, step}; small code points are scanned linearly, others by binary search.
    @JvmStatic
    fun inRanges(list: Array<IntArray>, codePoint: Int): Boolean {
        // Up to 255, the ranges are walked in order and the first one ending at or above the code
        // point decides; for example, {65, 90, 2} accepts 67 and rejects 66.
        if (codePoint <= 255) {
            for (range in list) {
                if (codePoint > range[1]) continue
                if (codePoint < range[0]) return false
                return (codePoint - range[0]) % range[2] == 0
            }
            return false
        }
        // Larger code points use a binary search, so the ranges must be sorted by start and must
        // not overlap.
        if (list.isNotEmpty() && codePoint >= list[0][0]) {
            var i1 = 0
            var i2 = list.size
            while (i1 < i2) {
                val i = i1 + (i2 - i1) / 2
                val range = list[i]
                val start = range[0]
                if (start <= codePoint && codePoint <= range[1]) {
                    return (codePoint - start) % range[2] == 0
                }
                if (codePoint < start) {
                    i2 = i
                    continue
                }
                i1 = i + 1
            }
            return false
        }
        return false
    }

    @JvmStatic
    fun swapCase(cp: Int): Int {
        val mapping = Lowercase.MAPPING
        // A non-zero table entry wins; otherwise a code point with a different lowercase gets that
        // lowercase, and the rest get their uppercase.
        if (cp < mapping.size) {
            val c = mapping[cp]
            if (c != '\u0000') {
                return c.code
            }
        }
        val l = Character.toLowerCase(cp)
        if (l != cp) {
            return l
        }
        return Character.toUpperCase(cp)
    }
}
