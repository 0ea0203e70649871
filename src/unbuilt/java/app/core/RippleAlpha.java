/*
 * Value type for four ripple alpha levels, with field-wise equality, a hash built from the same
 * fields, and a readable toString.
 */
package app.core;

/**
 * Alpha values applied to a ripple in the dragged, focused, hovered and pressed states.
 */
public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public RippleAlpha(float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha) {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RippleAlpha)) return false;
        RippleAlpha that = (RippleAlpha) o;
        // Uses float ==, so NaN is never equal to itself, while 0.0 and -0.0 compare equal.
        return draggedAlpha == that.draggedAlpha &&
                focusedAlpha == that.focusedAlpha &&
                hoveredAlpha == that.hoveredAlpha &&
                pressedAlpha == that.pressedAlpha;
    }

    @Override
    public final int hashCode() {
        // Starts from Float.hashCode(draggedAlpha) * 31, folds in focusedAlpha and then
        // hoveredAlpha through Hashing.combine with multiplier 31, and adds
        // Float.hashCode(pressedAlpha) last.
        int result = Hashing.combine(Hashing.combine(Float.hashCode(draggedAlpha) * 31, focusedAlpha, 31), hoveredAlpha, 31);
        return Float.hashCode(pressedAlpha) + result;
    }

    @Override
    public final String toString() {
        // The builder already ends with "pressedAlpha=". CommonUtils.appendAndFinish receives it
        // together with the pressed value and the closing ')'.
        return CommonUtils.appendAndFinish(new StringBuilder("RippleAlpha(draggedAlpha=").append(draggedAlpha)
                .append(", focusedAlpha=").append(focusedAlpha)
                .append(", hoveredAlpha=").append(hoveredAlpha)
                .append(", pressedAlpha="), pressedAlpha, ')');
    }
}
