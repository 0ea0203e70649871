package app.core;

import kotlin.Pair;

/**
 * Keeps x and y points as separate lists.
 */
public final class FloatCurve {

    public final FloatArrayList xValues;
    public final FloatArrayList yValues;

    public FloatCurve(Pair... pairArr) {
        this.xValues = new FloatArrayList(pairArr.length);
        this.yValues = new FloatArrayList(pairArr.length);
        int length = pairArr.length;
        int i = 0;
        while (i < length) {
            this.xValues.add(((Number) pairArr[i].c()).floatValue());
            this.yValues.add(((Number) pairArr[i].d()).floatValue());
            i++;
        }
        // Each list is sorted on its own, so a pair's x and y may not stay matched when the input
        // is unordered.
        FloatLists.sort(this.xValues);
        FloatLists.sort(this.yValues);
    }

    static {
        Float zero = Float.valueOf(0.0f);
        new FloatCurve(new Pair(zero, zero), new Pair(Float.valueOf(0.5f), Float.valueOf(0.5f)));
    }
}
