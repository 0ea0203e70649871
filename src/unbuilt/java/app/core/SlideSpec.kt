/*
 * Value type pairing a motion spec with a slide offset function; equality, hash and text all use
 * both fields.
 */
package app.core

import kotlin.jvm.internal.Lambda

class SlideSpec(animationSpec: MotionSpec, slideOffset: OffsetFunction) {

    val animationSpec: MotionSpec = animationSpec
    /**
     * The offset is held as a Lambda, so equality on it relies on that object's own equals.
     */
    val slideOffset: Lambda<*> = slideOffset as Lambda<*>
  
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlideSpec) return false
        if (this.slideOffset != other.slideOffset || this.animationSpec != other.animationSpec) return false
        return true
    }
  
    override fun hashCode(): Int {
        // For hashes 5 and 2 this gives 5 + 2 * 31 = 67.
        return this.animationSpec.hashCode() + (this.slideOffset.hashCode() * 31)
    }
  
    override fun toString(): String {
        return "Slide(slideOffset=" + this.slideOffset + ", animationSpec=" + this.animationSpec + ")"
    }
}
