/*
 * Immutable width and height pair with value equality.
 */
package app.core;

public final class Size2 {
    public final int width;
    public final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
        // Both dimensions must pass ValidationUtils.isValid, or the constructor throws
        // IllegalArgumentException.
        if (!ValidationUtils.isValid(width)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!ValidationUtils.isValid(height)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Size2)) {
            return false;
        }
        Size2 size = (Size2) other;
        if (this.width != size.width) {
            return false;
        }
        if (this.height != size.height) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals 31 times width plus height; width 2 and height 3 give 65.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        return MathHelper.appendAndClose(new StringBuilder("Size(width=").append(this.width).append(", height="),
                this.height, ')');
    }
}
