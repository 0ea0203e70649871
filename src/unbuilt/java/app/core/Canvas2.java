/*
 * Declares a drawing surface with state save and restore, transforms, clipping, shape, path and
 * image drawing, and flush and close. A static helper clips to a rectangle.
 */
package app.core;

public interface Canvas2 {
    /**
     * Unpacks a CanvasRect into its left, top, right and bottom edges and calls clipRect with clip
     * op 1, so callers that hold a rect need not unpack it.
     */
    static void clipToRect(Canvas2 canvas, CanvasRect rect) {
        canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom, 1);
    }

    void save();

    void restore();

    void translate(float dx, float dy);

    void scale(float sx, float sy);

    void reset();

    void concat(float[] matrix);

    void clipRect(float left, float top, float right, float bottom, int clipOp);

    void clipPath(CanvasPath path);

    void drawLine(long start, long end, CanvasPaint paint);

    void drawRect(float left, float top, float right, float bottom, CanvasPaint paint);

    void drawBounds(CanvasRect bounds, CanvasPaint paint);

    void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, CanvasPaint paint);

    void drawArc(float radius, long center, CanvasPaint paint);

    void drawPath(CanvasPath path, CanvasPaint paint);

    void drawImage(CanvasImage image, CanvasPaint paint);

    void drawImageRect(CanvasImage image, long srcOffset, long srcSize, long dstOffset, long dstSize, CanvasPaint paint);

    void flush();

    void close();
}
