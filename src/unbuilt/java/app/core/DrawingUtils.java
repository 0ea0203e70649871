/*
 * Fills a shape in one color on a draw scope, handling three shape kinds: plain rectangles,
 * rounded rectangles and paths. Points, sizes and radii are passed as pairs of floats packed into
 * one long, with the first float's raw bits in the high 32 bits and the second's in the low 32
 * bits, the same layout packRectSize produces.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;

public abstract class DrawingUtils {
    public static final DrawStyle DEFAULT_STYLE = new DrawStyle(0);

    public static void drawShape(DrawScope drawScope, ShapeSpec drawable, long color) {
        if (drawable instanceof RectShape) {
            FloatRect rect = ((RectShape) drawable).rect;
            // The top-left corner packs left high and top low. The low mask keeps a negative top,
            // whose int bits sign-extend, from overwriting the high half. The shape is drawn at
            // alpha 1 with no color filter.
            drawScope.drawRect(color, ((long) Float.floatToRawIntBits(rect.left) << 32) | (4294967295L & Float.floatToRawIntBits(rect.top)), packRectSize(rect), 1.0f, null, 3);
            return;
        }
        boolean isRoundRect = drawable instanceof RoundRectShape;
        PaintDefaults paint = PaintDefaults.DEFAULT;
        if (!isRoundRect) {
            if (!(drawable instanceof PathShape)) {
                // Any other shape kind is rejected, as an exhaustive when over these three kinds
                // requires.
                throw new NoWhenBranchMatchedException();
            }
            drawScope.drawPath(((PathShape) drawable).path, color, paint);
            return;
        }
        RoundRectShape roundRectShape = (RoundRectShape) drawable;
        PathHolder path = roundRectShape.path;
        // A rounded rectangle that already carries a path is drawn from that path, which skips the
        // corner math.
        if (path != null) {
            drawScope.drawPath(path, color, paint);
            return;
        }
        RoundRect roundRect = roundRectShape.roundRect;
        // Takes only the first, high float of the packed corner radius and uses it for both axes;
        // e.g. a radius packed as (8f, 4f) draws with 8f in x and in y.
        float radius = Float.intBitsToFloat((int) (roundRect.cornerRadius >> 32));
        long leftBits = Float.floatToRawIntBits(roundRect.left);
        long topBits = Float.floatToRawIntBits(roundRect.top) & 4294967295L;
        long topLeft = (leftBits << 32) | topBits;
        long size = ((long) Float.floatToRawIntBits(roundRect.width()) << 32) | (Float.floatToRawIntBits(roundRect.height()) & 4294967295L);
        long radiusBits = Float.floatToRawIntBits(radius);
        drawScope.drawRoundRect(1.0f, color, topLeft, size, (radiusBits << 32) | (Float.floatToRawIntBits(radius) & 4294967295L));
    }

    /** Packs the rectangle's width (high 32 bits) and height (low 32 bits) into one long. */
    public static final long packRectSize(FloatRect p) {
        float width = p.right - p.left;
        float height = p.bottom - p.top;
        // e.g. left 10, right 30, top 5 and bottom 20 pack width 20f in the high half and height
        // 15f in the low half.
        return ((long) Float.floatToRawIntBits(width) << 32) | (4294967295L & Float.floatToRawIntBits(height));
    }
}
