/*
 * Keyframed custom attribute that oscillates. setup must run first: it builds curveFit over every
 * keyframe and sizes curveValues and cache. Each keyframe row holds the attribute's float values
 * followed by two extra columns. interpolate samples the curve at a progress and treats the last
 * two sampled columns as period and offset. It advances the phase in lastCycle by elapsed time,
 * scales the values by the wave and applies them to the view.
 */
package app.core;

import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Array;

public final class CustomAttributeKeyFrame extends CustomAttributeBase {
    public String propertyName;
    public SparseArray splines;
    public SparseArray values;
    public float[] curveValues;

    @Override
    public final void setup(int curveType) {
        int size = this.splines.size();
        // The first keyframe fixes the value count, and an empty splines array fails here.
        int numFloatValues = ((CustomAttributeValue) this.splines.valueAt(0)).valueCount();
        double[] positions = new double[size];
        this.curveValues = new float[numFloatValues + 2];
        this.cache = new float[numFloatValues];
        int[] dimensions = new int[2];
        dimensions[1] = numFloatValues + 2;
        dimensions[0] = size;
        // Matrix of keyframes by values plus two; three keyframes of a 2-float attribute give a
        // 3x4 matrix.
        double[][] points = (double[][]) Array.newInstance(Double.TYPE, dimensions);
        for (int i2 = 0; i2 < size; i2++) {
            int keyAt = this.splines.keyAt(i2);
            CustomAttributeValue spline = (CustomAttributeValue) this.splines.valueAt(i2);
            float[] extra = (float[]) this.values.valueAt(i2);
            // Keys are percentages, so key 50 becomes position 0.5.
            positions[i2] = keyAt * 0.01d;
            // The whole curveValues buffer is copied per row, including its last two slots, which
            // the next lines overwrite with the keyframe's extra values.
            spline.readValues(this.curveValues);
            int i3 = 0;
            while (true) {
                float[] current = this.curveValues;
                if (i3 >= current.length) {
                    break;
                }
                points[i2][i3] = current[i3];
                i3++;
            }
            // These two columns come back from interpolate as period and offset.
            points[i2][numFloatValues] = (double) extra[0];
            points[i2][numFloatValues + 1] = (double) extra[1];
        }
        this.curveFit = CurveFitFactory.create(curveType, positions, points);
    }

    @Override
    public final boolean interpolate(float progress, long time, View view, AttributeCache attributeCache) {
        this.curveFit.getPosition(progress, this.curveValues);
        float[] current = this.curveValues;
        float period = current[current.length - 2];
        float offset = current[current.length - 1];
        long elapsed = time - this.lastTime;
        // While lastCycle is NaN, it is seeded from the view's current attribute value, or 0 if
        // that is also NaN.
        if (Float.isNaN(this.lastCycle)) {
            float cached = attributeCache.getFloatValue(view, this.propertyName);
            this.lastCycle = cached;
            if (Float.isNaN(cached)) {
                this.lastCycle = 0.0f;
            }
        }
        // Elapsed time is in nanoseconds. With period 2 and 250 ms elapsed the phase gains 0.5, so
        // a lastCycle of 0.75 wraps to 0.25.
        float cycle = (float) ((elapsed * 1.0E-9d * period + this.lastCycle) % 1.0d);
        this.lastCycle = cycle;
        this.lastTime = time;
        float wave = calculateWave(cycle);
        this.animating = false;
        // The result counts as animating if any sampled amplitude is nonzero. Each output is
        // amplitude times wave plus offset.
        for (int i = 0; i < this.cache.length; i++) {
            this.animating |= this.curveValues[i] != 0.0f;
            this.cache[i] = (this.curveValues[i] * wave) + offset;
        }
        AttributeApplier.apply((CustomAttributeValue) this.splines.valueAt(0), view, this.cache);
        // A nonzero period keeps it animating even when every amplitude is zero.
        if (period != 0.0f) {
            this.animating = true;
        }
        return this.animating;
    }

    @Override
    public final void setValue(float f, float f2, float f3, int i, int i2) {
        // Custom attributes take values only through the keyframes read in setup, so this numeric
        // setter always throws.
        throw new RuntimeException("Wrong call for custom attribute");
    }
}
