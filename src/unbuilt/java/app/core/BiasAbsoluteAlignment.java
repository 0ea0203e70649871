/*
 * Places a child box inside a parent box by a horizontal bias, keeping it at the top edge whatever
 * the layout direction. Sizes and the resulting offset are packed as two 32-bit ints in one long:
 * width or x in the high half, height or y in the low half.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAbsoluteAlignment implements BoxAlignment {
    public final float horizontalBias;

    public BiasAbsoluteAlignment(float horizontalBias) {
        this.horizontalBias = horizontalBias;
    }

    @Override
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        // Half the free width. For example, a space width of 100 and a size width of 40 give 30.
        // Bias 0 then yields x = round(1 * 30) = 30 (centred), bias -1 gives 0 and bias 1 gives
        // 60.
        float halfWidth = (((int) (space >> 32)) - ((int) (size >> 32))) / 2.0f;
        float halfHeight = (((int) (space & 4294967295L)) - ((int) (size & 4294967295L))) / 2.0f;
        float one = 1;
        int x = Math.round((this.horizontalBias + one) * halfWidth);
        // The vertical bias is fixed at -1, so the vertical offset is always zero.
        int y = Math.round((one + -1.0f) * halfHeight);
        // Masking y to its low 32 bits keeps a negative y from spilling into the x half.
        return (y & 4294967295L) | ((long) x << 32);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BiasAbsoluteAlignment) {
                BiasAbsoluteAlignment biasAbsoluteAlignment = (BiasAbsoluteAlignment) obj;
                if (Float.compare(this.horizontalBias, biasAbsoluteAlignment.horizontalBias) == 0 && Float.compare(-1.0f, -1.0f) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(-1.0f) + (Float.hashCode(this.horizontalBias) * 31);
    }

    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
