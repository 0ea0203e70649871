/*
 * Converts dp to pixels and decides whether an overscroll edge effect takes up a fling. It
 * estimates how far the fling would travel from its speed and compares that with how far the
 * effect is currently stretched.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.EdgeEffect;

public abstract class EdgeEffectUtils {
    public static float dpToPx(Context context, float dp) {
        Checks.checkNotNullParameter(context, "<this>");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Checks.checkNotNullExpressionValue(displayMetrics, "getDisplayMetrics(...)");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dp times the display density;
        // e.g. 8 dp at density 2.0 gives 16 px.
        return TypedValue.applyDimension(1, dp, displayMetrics);
    }

    /**
     * Lets the edge effect absorb the fling when its predicted distance fits within the stretched
     * distance scaled by {@code extent}; returns the consumed velocity or 0.
     */
    public static float absorbEdge(EdgeEffect edgeEffect, float velocity, float extent, Density density) {
        float friction = FlingConstants.FRICTION;
        double dDensity = density.getDensity() * 386.0878f * 160.0f * 0.84f;
        // Only the speed counts, so flings in either direction predict the same distance.
        double scaledVelocity = Math.abs(velocity) * 0.35f;
        double frictionCoefficient = friction * dDensity;
        double dLog = Math.log(scaledVelocity / frictionCoefficient);
        // Distance equals frictionCoefficient * exp(DECELERATION_RATE /
        // DECELERATION_RATE_MINUS_ONE * ln(0.35 * |velocity| / frictionCoefficient)).
        float flingDistance = (float) (Math.exp(FlingConstants.DECELERATION_RATE / FlingConstants.DECELERATION_RATE_MINUS_ONE * dLog) * frictionCoefficient);
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 31 the stretch distance is taken as 0, so a fling is absorbed there only if
        // its predicted distance is not above zero.
        if (flingDistance <= (sdkInt >= 31 ? EdgeEffectCompat.getDistance(edgeEffect) : 0.0f) * extent) {
            int iAbsorbVelocity = VelocityMath.absorbVelocity(velocity);
            if (sdkInt >= 31) {
                // From API 31 the effect always absorbs. Earlier versions absorb only when the
                // effect has finished, yet both paths report the full velocity as consumed.
                edgeEffect.onAbsorb(iAbsorbVelocity);
                return velocity;
            }
            if (edgeEffect.isFinished()) {
                edgeEffect.onAbsorb(iAbsorbVelocity);
            }
            return velocity;
        }
        // A fling that would travel farther than the stretch allows is left to the scroller, and
        // nothing is consumed.
        return 0.0f;
    }
}
