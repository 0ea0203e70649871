/*
 * Returns an Android PointF for a given integer index.
 */
package app.core;

import android.graphics.PointF;

public interface PointProvider {
    PointF getPoint(int index);
}
