/*
 * Interpolates keyframed values of three shapes, chosen by type at construction: 1 for points, 2
 * for float pairs and 0 for gradients. The constructor allocates one result object per evaluator,
 * and each call overwrites and returns that same object, so a caller that keeps a returned value
 * sees it change on the next call. For points and pairs, a non-null result from valueCallback's
 * updateState is returned instead of the built-in interpolation.
 */
package app.core;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeEvaluator extends KeyframeBase {
    public final Object value;
    public final int type;

    public KeyframeEvaluator(int i, List list) {
        super(list);
        this.type = i;
        switch (i) {
            case 1:
                this.value = new PointF();
                return;
            case 2:
                this.value = new FloatPair2();
                return;
            default:
                // Size the shared gradient buffer to the longest color list among the keyframes.
                int i2 = 0;
                for (int i3 = 0; i3 < list.size(); i3++) {
                    GradientColors gradientColors = (GradientColors) ((Keyframe) list.get(i3)).startValue;
                    // Keyframes with a null start are skipped. End gradients need no measuring,
                    // because interpolate rejects any end whose length differs from its start.
                    if (gradientColors != null) {
                        i2 = Math.max(i2, gradientColors.colors.length);
                    }
                }
                this.value = new GradientColors(new float[i2], new int[i2]);
                return;
        }
    }

    @Override
    public final Object interpolate(Keyframe keyframe, float f) {
        switch (this.type) {
            case 0:
                GradientColors gradientColors = (GradientColors) this.value;
                GradientColors startGradient = (GradientColors) keyframe.startValue;
                GradientColors endGradient = (GradientColors) keyframe.endValue;
                int[] colors = gradientColors.colors;
                float[] positions = gradientColors.positions;
                // Equal endpoints, and progress at or past either end, copy one whole gradient, so
                // stop counts need not match in those cases.
                if (startGradient.equals(endGradient)) {
                    gradientColors.copyFrom(startGradient);
                } else if (f <= 0.0f) {
                    gradientColors.copyFrom(startGradient);
                } else if (f >= 1.0f) {
                    gradientColors.copyFrom(endGradient);
                } else {
                    int i = 0;
                    int[] startColors = startGradient.colors;
                    // Blending pairs stops by index, so start and end must have the same count;
                    // otherwise an IllegalArgumentException reports both lengths.
                    if (startColors.length != endGradient.colors.length) {
                        StringBuilder sb = new StringBuilder("Cannot interpolate between gradients. Lengths vary (");
                        sb.append(startColors.length);
                        sb.append(" vs ");
                        throw new IllegalArgumentException(HashUtils.appendAndBuild(endGradient.colors.length, ")", sb));
                    }
                    while (i < startColors.length) {
                        float f2 = startGradient.positions[i];
                        float f3 = endGradient.positions[i];
                        positions[i] = MathUtils3.lerp(f2, f3, f);
                        colors[i] = ColorUtils2.blend(startColors[i], f, endGradient.colors[i]);
                        i++;
                    }
                    // Pad the remaining slots with the last interpolated stop.
                    for (int length = startColors.length; length < positions.length; length++) {
                        // For example, with a 4-slot buffer and 3-stop gradients, slots 0 to 2 get
                        // lerped positions and blended colors and slot 3 repeats slot 2, so stops
                        // left over from an earlier, wider gradient never show.
                        positions[length] = positions[startColors.length - 1];
                        colors[length] = colors[startColors.length - 1];
                    }
                }
                return gradientColors;
            case 1:
                // A single-progress call uses the same f for the callback, for x and for y.
                return interpolatePoint(keyframe, f, f, f);
            default:
                FloatPair2 floatPair2 = (FloatPair2) this.value;
                Object obj = keyframe.startValue;
                // Both endpoints must be present; otherwise the call throws IllegalStateException
                // below.
                if (obj != null && keyframe.endValue != null) {
                    FloatPair2 startPair = (FloatPair2) obj;
                    FloatPair2 endPair = (FloatPair2) keyframe.endValue;
                    // A non-null callback result is returned directly, and the shared pair is left
                    // unchanged.
                    TaggedHolder2 taggedHolder2 = this.valueCallback;
                    if (taggedHolder2 != null) {
                        FloatPair2 callbackPair = (FloatPair2) taggedHolder2.updateState(keyframe.startFrame, keyframe.endFrame, startPair, endPair, f, getInterpolatedProgress(), progress);
                        if (callbackPair != null) {
                            return callbackPair;
                        }
                    }
                    floatPair2.first = MathUtils3.lerp(startPair.first, endPair.first, f);
                    floatPair2.second = MathUtils3.lerp(startPair.second, endPair.second, f);
                    return floatPair2;
                }
                throw new IllegalStateException("Missing values for keyframe.");
        }
    }

    @Override
    public Object interpolate3(Keyframe keyframe, float f, float f2, float f3) {
        // Only points use separate x and y progress values, and the other types defer to the base
        // class.
        switch (this.type) {
            case 1:
                return interpolatePoint(keyframe, f, f2, f3);
            default:
                return super.interpolate3(keyframe, f, f2, f3);
        }
    }

    public PointF interpolatePoint(Keyframe keyframe, float f, float f2, float f3) {
        PointF pointF = (PointF) this.value;
        Object obj = keyframe.startValue;
        if (obj != null && keyframe.endValue != null) {
            PointF startPoint = (PointF) obj;
            PointF endPoint = (PointF) keyframe.endValue;
            TaggedHolder2 taggedHolder2 = this.valueCallback;
            if (taggedHolder2 != null) {
                PointF callbackPoint = (PointF) taggedHolder2.updateState(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint, f, getInterpolatedProgress(), progress);
                if (callbackPoint != null) {
                    return callbackPoint;
                }
            }
            // x is interpolated with f2 and y with f3 from the start and end coordinates, while
            // the callback receives f.
            float f4 = startPoint.x;
            float a = MathHelper.lerp(endPoint.x, f4, f2, f4);
            float f5 = startPoint.y;
            pointF.set(a, MathHelper.lerp(endPoint.y, f5, f3, f5));
            return pointF;
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }
}
