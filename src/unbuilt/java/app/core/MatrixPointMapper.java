/*
 * Maps one stored point through a matrix and writes the result back in place.
 */
package app.core;

import android.graphics.Matrix;

public final class MatrixPointMapper extends PathMatrixBase {
    public MatrixPointMapper(float[] fArr) {
        super(fArr);
    }

    /**
     * Reads x and y from coords at positions i and i+1, so i+1 must be within the array and the
     * points buffer must hold at least two floats.
     */
    public final void mapPoint(ComponentResult componentResult, int i) {
        float[] coords = this.coords;
        float x = coords[i];
        int next = i + 1;
        float y = coords[next];
        float[] buffer = (float[]) componentResult.points;
        buffer[0] = x;
        buffer[1] = y;
        ((Matrix) componentResult.transform).mapPoints(buffer);
        // The packed long holds x in its high 32 bits and y in its low 32 bits, and the two lines
        // below split it back into floats.
        long packed = PointPacker.pack(buffer[0], buffer[1]);
        coords[i] = Float.intBitsToFloat((int) (packed >> 32));
        coords[next] = Float.intBitsToFloat((int) (packed & 4294967295L));
    }
}
