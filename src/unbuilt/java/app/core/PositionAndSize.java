/*
 * Pairs a PointF position with a size packed into a long, and acts as a value type. Equality
 * compares positions with PointF.equals and sizes with SizeValues.sameSize. The hash is 31 times
 * the position hash plus Long.hashCode of the raw size.
 */
package app.core;

import android.graphics.PointF;

public final class PositionAndSize {
    public final PointF position;
    /**
     * The size is packed, so it is compared and printed through SizeValues rather than as a plain
     * number.
     */
    public final long size;

    public PositionAndSize(PointF pointF, long j) {
        this.position = pointF;
        this.size = j;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PositionAndSize)) {
                return false;
            }
            PositionAndSize p = (PositionAndSize) other;
            if (!this.position.equals(p.position) || !SizeValues.sameSize(this.size, p.size)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a position hash of 7 and a size hash of 2 give 7 * 31 + 2 = 219.
        int res = this.position.hashCode() * 31;
        return Long.hashCode(this.size) + res;
    }

    @Override
    public final String toString() {
        String sizeStr = SizeValues.toSizeString(this.size);
        return "CachedPositionAndSize(position=" + this.position + ", size=" + sizeStr + ")";
    }
}
