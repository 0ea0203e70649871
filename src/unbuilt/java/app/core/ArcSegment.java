/*
 * Appends an elliptical arc, set by a bounding box and start and sweep angles, to a Path held in a
 * matrix-transformed space.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcSegment extends PathSegment {
    public final float bottom;
    public final float left;
    public final float right;
    public static final RectF arcBounds;
    public float startAngle;
    public float sweepAngle;
    public final float top;

    static {
        arcBounds = new RectF();
    }

    public ArcSegment(float left, float top, float right, float bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override  // app.core.PathSegment
    public final void addToPath(Matrix matrix, Path path) {
        // The path is mapped into the segment's space by the inverse, the arc is added, and the
        // path is mapped back. A forceMoveTo of false links the arc to the current point.
        Matrix inverse = this.tempMatrix;
        matrix.invert(inverse);
        path.transform(inverse);
        RectF bounds = ArcSegment.arcBounds;
        bounds.set(this.left, this.top, this.right, this.bottom);
        path.arcTo(bounds, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
