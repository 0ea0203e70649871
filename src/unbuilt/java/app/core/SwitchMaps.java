/*
 * Builds three int tables at class load, one for each of three enum types, each sized by that
 * enum's constant count. Slot k gets the label k plus one, and a slot never written stays 0. A
 * switch can then read a table and use the value as its case label, with 0 matching none.
 */
package app.core;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$SwipeGestureDirection;
    public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdChoicesPlacement;
    public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$NativeMediaAspectRatio;

    static {
        // Swipe directions: slots 0 to 3 get labels 1 to 4.
        int[] swipeDirections = new int[NativeAd.SwipeGestureDirection.values().length];
        // Each write sits in its own try next to an enum constant read. If that constant is absent
        // at run time, the NoSuchFieldError skips only this slot and leaves it 0, rather than
        // failing class initialisation.
        try {
            NativeAd.SwipeGestureDirection direction = NativeAd.SwipeGestureDirection.RIGHT;
            swipeDirections[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NativeAd.SwipeGestureDirection direction = NativeAd.SwipeGestureDirection.RIGHT;
            swipeDirections[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            NativeAd.SwipeGestureDirection direction = NativeAd.SwipeGestureDirection.RIGHT;
            swipeDirections[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            NativeAd.SwipeGestureDirection direction = NativeAd.SwipeGestureDirection.RIGHT;
            swipeDirections[3] = 4;
        } catch (NoSuchFieldError e) {}
        // The table is published only after all its slots are written.
        $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$SwipeGestureDirection = swipeDirections;
        // Ad choice placements: slots 0 to 3 get labels 1 to 4, each with the same per-slot guard.
        int[] placements = new int[AdChoicesPlacement.values().length];
        try {
            AdChoicesPlacement placement = AdChoicesPlacement.TOP_LEFT;
            placements[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AdChoicesPlacement placement = AdChoicesPlacement.TOP_LEFT;
            placements[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AdChoicesPlacement placement = AdChoicesPlacement.TOP_LEFT;
            placements[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AdChoicesPlacement placement = AdChoicesPlacement.TOP_LEFT;
            placements[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdChoicesPlacement = placements;
        // Aspect ratios use five slots, with labels 1 to 5.
        int[] aspectRatios = new int[NativeAd.NativeMediaAspectRatio.values().length];
        try {
            NativeAd.NativeMediaAspectRatio ratio = NativeAd.NativeMediaAspectRatio.UNKNOWN;
            aspectRatios[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NativeAd.NativeMediaAspectRatio ratio = NativeAd.NativeMediaAspectRatio.UNKNOWN;
            aspectRatios[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            NativeAd.NativeMediaAspectRatio ratio = NativeAd.NativeMediaAspectRatio.UNKNOWN;
            aspectRatios[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            NativeAd.NativeMediaAspectRatio ratio = NativeAd.NativeMediaAspectRatio.UNKNOWN;
            aspectRatios[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            NativeAd.NativeMediaAspectRatio ratio = NativeAd.NativeMediaAspectRatio.UNKNOWN;
            aspectRatios[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$libraries$ads$mobile$sdk$nativead$NativeAd$NativeMediaAspectRatio = aspectRatios;
    }
}
