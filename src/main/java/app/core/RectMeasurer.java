/*
 * Declares a single-method interface that computes a float from a RectF.
 */
package app.core;

import android.graphics.RectF;

public interface RectMeasurer {
    float measure(RectF rectF);
}
