/*
 * Helpers for float animation state holders and for reading a nested saved-state Bundle.
 * defaultFloatSpec builds a holder at value 0 that is not running, copyWithValue copies a holder
 * with a new value, and getRequiredBundle throws when a key has no bundle.
 */
package app.core;

import android.os.Bundle;

public abstract class SavedStateUtils {
    public static FlagHolder defaultFloatSpec(int i, float f) {
        Float f2 = 0.0f;
        // Bit 2 of the mask selects the default initial velocity.
        return new FlagHolder(MathUtils.PAIR_0, f2, new FloatVector((i & 2) != 0 ? 0.0f : f), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public static FlagHolder copyWithValue(FlagHolder holder, float newValue) {
        // The velocity goes into a new FloatVector, so the copy does not share it with the
        // original; the times and the running flag carry over unchanged.
        return new FlagHolder(holder.converter, Float.valueOf(newValue), new FloatVector(((FloatVector) holder.velocity).value), holder.lastFrameTime, holder.finishedTime, holder.running);
    }

    public static final Bundle getRequiredBundle(String str, Bundle bundle) {
        Intrinsics.checkNotNullParameter(str, "key");
        // Bundle.getBundle returns null both for a missing key and for a value of another type,
        // and both cases throw below.
        Bundle bundle2 = bundle.getBundle(str);
        if (bundle2 != null) {
            return bundle2;
        }
        throw new IllegalArgumentException(HashUtils.concatThree("No valid saved state was found for the key '", str, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
    }
}
