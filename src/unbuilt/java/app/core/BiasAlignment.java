/*
 * Places a child inside a space by bias. Both sizes are packed with width in the high 32 bits and
 * height in the low 32 bits. A bias of -1, 0 or 1 puts the child at the start, middle or end of
 * the spare room, and the horizontal bias is mirrored in right-to-left layouts.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAlignment implements ub {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override // psh.ub
    public final long a(long size, long space, LayoutDirection layoutDirection) {
        float two = 2;
        // Spare room is space width minus child width. Example: space 100 and size 40 with bias 0
        // give 60 / 2 * 1 = 30, bias 1 gives 60, and right-to-left bias 1 becomes -1 and gives 0.
        // A child wider than the space gives a negative offset.
        float width = ((int) (space >> 32)) - ((int) (size >> 32));
        float x = (width / two) * ((layoutDirection != LayoutDirection.Ltr ? horizontalBias * (-1) : horizontalBias) + 1);
        float yFactor = verticalBias + 1;
        float halfHeight = (((int) (space & 4294967295L)) - ((int) (size & 4294967295L))) / two;
        // x goes into the high 32 bits, y into the low 32 bits
        return ((long) Math.round(x) << 32) | (Math.round(halfHeight * yFactor) & 4294967295L);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode.
        if (Float.compare(horizontalBias, biasAlignment.horizontalBias) != 0) {
            return false;
        }
        return Float.compare(verticalBias, biasAlignment.verticalBias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(verticalBias) + (Float.hashCode(horizontalBias) * 31);
    }

    @Override
    public final String toString() {
        return MathHelper.appendAndClose(new StringBuilder("BiasAlignment(horizontalBias=").append(horizontalBias).append(", verticalBias="), verticalBias, ')');
    }
}
