/*
 * Geometry helpers for Bounds: one clamps a rectangle into a packed size, the other turns it into
 * text.
 */
package app.core;

public abstract class RectKt {
    public static boolean enabled;

    public static final Bounds limitTo(Bounds $this$limitTo, long size) {
        ParameterChecks.checkNotNull($this$limitTo, "$this$limitTo");
        float width = SizeCompat.getWidth(size);
        float height = SizeCompat.getHeight(size);
        float f0 = (float) 0;
        // Horizontal edges are checked against the width value and vertical edges against the
        // height value, as read from the packed size.
        if ($this$limitTo.left < f0 || $this$limitTo.left > width || $this$limitTo.top < f0 || $this$limitTo.top > height || $this$limitTo.right < f0 || $this$limitTo.right > width || $this$limitTo.bottom < f0 || $this$limitTo.bottom > height) {
            // Each edge is clamped on its own, so an edge beyond the limit lands on it: a left of
            // 120 with a width of 100 becomes 100.
            return new Bounds(MathUtils2.coerceIn($this$limitTo.left, f0, width), MathUtils2.coerceIn($this$limitTo.top, f0, height), MathUtils2.coerceIn($this$limitTo.right, f0, width), MathUtils2.coerceIn($this$limitTo.bottom, f0, height));
        }
        // Bounds that already fit are returned as the same instance, with no new allocation.
        return $this$limitTo;
    }

    public static final String formatRect(Bounds rect) {
        ParameterChecks.checkNotNull(rect, "<this>");
        // Builds the text as [left x top, right x bottom], each value passed through toFixed with
        // 2, joined by x and a comma.
        return "[" + NumberFormats.toFixed(2, rect.left) + "x" + NumberFormats.toFixed(2, rect.top) + "," + NumberFormats.toFixed(2, rect.right) + "x" + NumberFormats.toFixed(2, rect.bottom) + "]";
    }
}
