/*
 * Stores (x, y) pairs as two parallel float lists sorted by x, so index i in xValues and index i
 * in yValues together form one point.
 */
package app.core;

import java.util.Arrays;
import kotlin.Pair;

public final class FloatCurve {

    public final FloatArrayList xValues;
    public final FloatArrayList yValues;

    public FloatCurve(Pair... pairArr) {
        // Pairs are ordered by x before being added, so each x keeps its own y.
        pairArr = pairArr.clone();
        // Arrays.sort on objects is stable, so equal x values keep their input order. For example,
        // pairs (1,5) and (0,3) give xValues [0,1] and yValues [3,5].
        Arrays.sort(pairArr, (a, b) -> Float.compare(((Number) a.c()).floatValue(), ((Number) b.c()).floatValue()));
        this.xValues = new FloatArrayList(pairArr.length);
        this.yValues = new FloatArrayList(pairArr.length);
        int length = pairArr.length;
        int i = 0;
        while (i < length) {
            this.xValues.add(((Number) pairArr[i].c()).floatValue());
            this.yValues.add(((Number) pairArr[i].d()).floatValue());
            i++;
        }
    }

    static {
        Float zero = Float.valueOf(0.0f);
        new FloatCurve(new Pair(zero, zero), new Pair(Float.valueOf(0.5f), Float.valueOf(0.5f)));
    }
}
