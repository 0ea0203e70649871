/*
 * Builds, once at class initialization, a lookup table sized to the number of
 * LottieCancellationBehavior constants, with slot 1 set to 1 and the other slots left at 0.
 */
package app.core;

import com.airbnb.lottie.compose.LottieCancellationBehavior;

public abstract class LottieBehaviorSwitchMap {
    public static final int[] $SwitchMap$com$airbnb$lottie$compose$LottieCancellationBehavior;

    static {
        int[] ordinals = new int[LottieCancellationBehavior.values().length];
        // NoSuchFieldError is swallowed, so a missing constant leaves the table at zeros instead
        // of failing class initialization.
        try {
            LottieCancellationBehavior behavior = LottieCancellationBehavior.Immediately;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$airbnb$lottie$compose$LottieCancellationBehavior = ordinals;
    }
}
