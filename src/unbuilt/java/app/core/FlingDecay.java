/*
 * Derives from the angle between start and target, as seen from origin, a threshold that
 * distanceAt uses to ramp a distance from 0 up to offset. The static createPath separately builds
 * the points of a curve ending near center.
 */
package app.core;

public final class FlingDecay {
    public long currentOffset;
    public final long origin;
    public final float offset;
    public final float scale;
    public final long start;
    public final long startDistance;
    public final long target;
    public final long targetDistance;
    public final float threshold;

    public FlingDecay(long start, long origin, long target, FloatPair floatPair) {
        this.start = start;
        this.origin = origin;
        this.target = target;
        this.startDistance = PointMath.direction(PointMath.minus(start, origin));
        this.targetDistance = PointMath.direction(PointMath.minus(target, origin));
        this.scale = floatPair.x;
        this.offset = floatPair.y;
        float cosine = PointMath.dot(this.startDistance, this.targetDistance);
        float one = 1.0f;
        float epsilon = ShapeMath.epsilon;
        float sine = (float)Math.sqrt(((double)(one - cosine * cosine)));
        // The dot product is taken as the cosine and the threshold is (cosine + 1) × scale / sine,
        // so perpendicular directions give scale. Near-parallel directions give 0, and so does a
        // NaN sine when |cosine| exceeds 1.
        this.threshold = ((double)sine) > 0.001 ? (cosine + one) * this.scale / sine : 0.0f;
        this.currentOffset = FloatMath.pack(0f, 0f);
    }

    public final float computeSplitPoint() {
        return (this.offset + 1.0f) * this.threshold;
    }

    public final float distanceAt(float timeDiff) {
        float result = this.offset;
        // Linear ramp: with threshold 2, offset 0.5 and split point 3, timeDiff 2.5 yields 0.25.
        // Times at or below threshold yield 0, and times past the split point yield offset.
        if(timeDiff > this.computeSplitPoint()) {
            return result;
        }
        float threshold = this.threshold;
        if(timeDiff > threshold) {
            result = result * (timeDiff - threshold) / (this.computeSplitPoint() - threshold);
        }
        else {
            result = 0.0f;
        }
        return result;
    }

    public static PathMatrixBase createPath(float posX, float posY, long start, long currentOffset, long size, long direction, long center, float aspectRatio) {
        long unit = PointMath.direction(PointMath.minus(currentOffset, start));
        // curveStart lies posX × (posY + 1) from start along the direction from start toward
        // currentOffset.
        long curveStart = PointMath.plus(start, PointMath.times(PointMath.times(unit, posX), posY + 1.0f));
        long midpoint = PointMath.div(PointMath.plus(size, direction), 2.0f);
        long blended = FloatMath.pack(ShapeMath.interpolate(PointMath.x(size), PointMath.x(midpoint), posY), ShapeMath.interpolate(PointMath.y(size), PointMath.y(midpoint), posY));
        // curveEnd is center moved by aspectRatio times the direction from center toward blended,
        // which interpolates by posY between size and the midpoint of size and direction.
        long curveEnd = PointMath.plus(center, PointMath.times(ShapeMath.directionVector(PointMath.x(blended) - PointMath.x(center), PointMath.y(blended) - PointMath.y(center)), aspectRatio));
        long endOffset = PointMath.minus(curveEnd, center);
        long perpendicular = FloatMath.pack(-PointMath.y(endOffset), PointMath.x(endOffset));
        // The two quarter-turns negate endOffset, e.g. (3, 4) becomes (-4, 3) and then (-3, -4).
        perpendicular = FloatMath.pack(-PointMath.y(perpendicular), PointMath.x(perpendicular));
        float denominator = PointMath.dot(unit, perpendicular);
        boolean parallel = Math.abs(denominator) < 0.0001f;
        FloatMath intersection = null;
        // Intersect the line through currentOffset along unit with the line through curveEnd, unless they are near parallel.
        if(!parallel) {
            float numerator = PointMath.dot(PointMath.minus(curveEnd, currentOffset), perpendicular);
            // Also rejects an intersection that lies more than 10000 steps of unit along the line.
            if(!(Math.abs(denominator) < Math.abs(numerator) * 0.0001f)) {
                intersection = new FloatMath(PointMath.plus(currentOffset, PointMath.times(unit, numerator / denominator)));
            }
        }

        long anchor = intersection == null ? size : intersection.value;
        // The control point lies two thirds of the way from curveStart to anchor; anchor falls
        // back to size when no intersection is found.
        long control = PointMath.div(PointMath.plus(curveStart, PointMath.times(anchor, 2.0f)), 3.0f);

        return new PathMatrixBase(new float[]{PointMath.x(curveStart), PointMath.y(curveStart), PointMath.x(control), PointMath.y(control), PointMath.x(anchor), PointMath.y(anchor), PointMath.x(curveEnd), PointMath.y(curveEnd)});
    }
}
