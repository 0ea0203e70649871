/*
 * TypeEvaluator for animations whose behaviour depends on kind. Kind 0 interpolates float arrays
 * element by element. Kind 1 delegates to a FloatEvaluator built in the constructor and rounds
 * results under 0.1 down to zero.
 */
package app.core;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class EvaluatorAdapter implements TypeEvaluator {
    // 0: float arrays, 1: floats clamped to zero below 0.1
    public final int kind;
    /**
     * Holds a FloatEvaluator for kind 1. For kind 0 it stays null unless a float[] is assigned, in
     * which case that array is reused as the output of every call.
     */
    public Object evaluator;

    public EvaluatorAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                evaluator = new FloatEvaluator();
                return;
            default:
                return;
        }
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        switch (kind) {
            case 0: {
                float[] startValues = (float[]) startValue;
                float[] endValues = (float[]) endValue;
                float[] result = (float[]) evaluator;
                if (result == null) {
                    // With no reusable array, each call allocates one sized to the start values. A
                    // supplied array sets the loop length, so both inputs must be at least that
                    // long.
                    result = new float[startValues.length];
                }
                for (int i = 0; i < result.length; i++) {
                    float start = startValues[i];
                    result[i] = CommonUtil.lerp(endValues[i], start, fraction, start);
                }
                return result;
            }
            default: {
                float evaluated = ((FloatEvaluator) evaluator).evaluate(fraction, (Float) (startValue), (Float) (endValue));
                // Anything under 0.1, negatives included, becomes 0. For example, 0 to 0.2 at
                // fraction 0.25 gives 0.05 and returns 0, while 0 to 1 at the same fraction
                // returns 0.25.
                if (evaluated < 0.1f) {
                    return Float.valueOf(0.0f);
                }
                return evaluated;
            }
        }
    }
}
