/*
 * Computes horizontal and vertical scale factors that map a source size onto a destination size.
 * The rule comes from an integer mode fixed at construction. Both sizes arrive as long values read
 * through SizeCompat, and ScaleFactors.of builds the result. Modes 0 to 4 always apply a
 * destination-to-source ratio, while any other mode shrinks only a source that does not fit.
 */
package app.core;

public final class ScaleModeResolver implements LongCombiner {

    // selects how the scale factor from source size to destination size is computed
    public final int scaleMode;

    public ScaleModeResolver(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    /**
     * With a width ratio of 0.5 and a height ratio of 2, mode 0 gives 2 on both axes, mode 1 gives
     * 0.5 and 2, mode 2 gives 2, mode 3 gives 0.5, and mode 4 gives 0.5 on both axes.
     */
    @Override
    public final long combine(long srcSize, long dstSize) {
        switch (this.scaleMode) {
            case 0:
                // The larger ratio on both axes makes the source cover the destination, possibly
                // overflowing one axis.
                float max = Math.max(SizeCompat.getWidth(dstSize) / SizeCompat.getWidth(srcSize), SizeCompat.getHeight(dstSize) / SizeCompat.getHeight(srcSize));
                return ScaleFactors.of(max, max);
            case 1:
                // Each axis is scaled on its own, so the aspect ratio changes when the two ratios
                // differ.
                return ScaleFactors.of(SizeCompat.getWidth(dstSize) / SizeCompat.getWidth(srcSize), SizeCompat.getHeight(dstSize) / SizeCompat.getHeight(srcSize));
            case 2:
                float height = SizeCompat.getHeight(dstSize) / SizeCompat.getHeight(srcSize);
                return ScaleFactors.of(height, height);
            case 3:
                float width = SizeCompat.getWidth(dstSize) / SizeCompat.getWidth(srcSize);
                return ScaleFactors.of(width, width);
            case 4:
                // The smaller ratio on both axes fits the whole source inside the destination, and
                // enlarges a smaller source.
                float min = Math.min(SizeCompat.getWidth(dstSize) / SizeCompat.getWidth(srcSize), SizeCompat.getHeight(dstSize) / SizeCompat.getHeight(srcSize));
                return ScaleFactors.of(min, min);
            default:
                // scale down only when the source does not fit into the destination
                if (!(SizeCompat.getWidth(srcSize) <= SizeCompat.getWidth(dstSize) && SizeCompat.getHeight(srcSize) <= SizeCompat.getHeight(dstSize))) {
                    float min2 = Math.min(SizeCompat.getWidth(dstSize) / SizeCompat.getWidth(srcSize), SizeCompat.getHeight(dstSize) / SizeCompat.getHeight(srcSize));
                    return ScaleFactors.of(min2, min2);
                }
                // A source that already fits, equal sizes included, stays at scale 1 rather than
                // being enlarged.
                return ScaleFactors.of(1.0f, 1.0f);
        }
    }
}
