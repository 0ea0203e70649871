/*
 * Immutable value that pairs a vertical scroll offset with a visible height. Equality, hashing and
 * text are built from both fields.
 */
package app.core;

public final class ScrollStateInfo {
    public ScrollStateInfo(int scrollY, int visibleHeight) {
        this.scrollY = scrollY;
        this.visibleHeight = visibleHeight;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrollStateInfo)) {
            return false;
        }
        final var that = (ScrollStateInfo) other;
        if (this.scrollY != that.scrollY) {
            return false;
        }
        return this.visibleHeight == that.visibleHeight;
    }

    @Override
    public final int hashCode() {
        var result = Integer.hashCode(this.scrollY);
        final var result_1 = Integer.hashCode(this.visibleHeight);

        // Integer.hashCode returns the int itself, so the result is 31*scrollY + visibleHeight.
        // For (2, 5) that gives 67.
        return result_1 + result * 31;
    }

    @Override
    public final String toString() {
        return "ScrollStateInfo(scrollY=" + this.scrollY + ", visibleHeight=" + this.visibleHeight + ")";
    }

    public final int scrollY;
    public final int visibleHeight;
}
