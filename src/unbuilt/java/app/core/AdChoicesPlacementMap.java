/*
 * Builds a table that turns an AdChoicesPlacement ordinal into a switch case number. The table has
 * one slot per constant of that enum. Slots 0, 3, 2 and 1 get cases 1 to 4. Any other slot stays
 * 0, which matches none of those case numbers.
 */
package app.core;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;

public abstract class AdChoicesPlacementMap {
    public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdChoicesPlacement;

    static {
        int[] iArr = new int[AdChoicesPlacement.values().length];
        // Each entry sits in its own try, so a NoSuchFieldError skips only that slot and the rest
        // still fill.
        try {
            AdChoicesPlacement placement = AdChoicesPlacement.TOP_LEFT;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            AdChoicesPlacement placement = AdChoicesPlacement.TOP_LEFT;
            iArr[3] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            AdChoicesPlacement placement = AdChoicesPlacement.TOP_LEFT;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            AdChoicesPlacement placement = AdChoicesPlacement.TOP_LEFT;
            iArr[1] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdChoicesPlacement = iArr;
    }
}
