/*
 * Gives an overscroll configuration value equality over its context, stretch spec, color and drag
 * profile. The color is a packed Long, compared with LongHolder.isEqual and mixed into the hash
 * through HashUtils.mix, while the other fields use their own equals and hashCode. equals and
 * hashCode read the same four fields, so equal instances hash alike.
 */
package app.core

import android.content.Context

class EdgeOverscrollFactory(
    val context: Context,
    val stretchSpec: StretchSpec,
    val color: Long,
    val dragProfile: DragProfile,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals a base instance.
        if (javaClass != other?.javaClass) return false

        other as EdgeOverscrollFactory

        if (context != other.context) return false
        if (stretchSpec != other.stretchSpec) return false
        if (!LongHolder.isEqual(color, other.color)) return false
        if (dragProfile != other.dragProfile) return false

        return true
    }

    override fun hashCode(): Int {
        // Each earlier field is multiplied by 31 before the next is added, so swapping field
        // values changes the hash.
        var result = context.hashCode() * 31
        result = (stretchSpec.hashCode() + result) * 31
        val flags = LongHolder.FLAGS
        result = HashUtils.mix(result, color, 31)
        return dragProfile.hashCode() + result
    }
}
