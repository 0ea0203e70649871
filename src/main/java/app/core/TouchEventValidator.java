/*
 * Checks through one shared instance that a pointer's raw screen coordinates are finite numbers.
 */
package app.core;

import android.view.MotionEvent;

public final class TouchEventValidator {
    public static final TouchEventValidator instance = new TouchEventValidator();

    public final boolean isFiniteCoordinate(MotionEvent motionEvent, int pointerIndex) {
        // Clearing the sign bit with 0x7fffffff and requiring the result below 2139095040, the
        // bits of Float.POSITIVE_INFINITY, rejects both infinities and every NaN; X and Y must
        // both pass.
        return (Float.floatToRawIntBits(motionEvent.getRawX(pointerIndex)) & 0x7fffffff) < 2139095040 && (Float.floatToRawIntBits(motionEvent.getRawY(pointerIndex)) & 0x7fffffff) < 2139095040;
    }
}
