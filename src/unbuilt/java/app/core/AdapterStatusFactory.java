/*
 * Builds adapter status values from an initialization state, a description and a latency in
 * milliseconds. It also declares two abstract hooks that subclasses implement: one looks up a view
 * by id and one reports availability.
 */
package app.core;

import android.view.View;

import com.google.android.libraries.ads.mobile.sdk.initialization.AdapterStatus$InitializationState;

public abstract class AdapterStatusFactory {
    /**
     * Defaults helper driven by a bit mask. Bit 1 replaces the state with NOT_STARTED and bit 2
     * replaces the description with an empty string. Latency is always passed as 0. For example,
     * mask 3 ignores both arguments, while mask 0 keeps both.
     */
    public static dramerex.va createDefault$com_android_libraries_mobile_ads_sdk_core(
            AdapterStatus$InitializationState adapterStatus$InitializationState, String str, int i) {
        if ((i & 1) != 0) {
            adapterStatus$InitializationState =
                    AdapterStatus$InitializationState.NOT_STARTED;
        }
        if ((i & 2) != 0) {
            str = "";
        }
        return create(adapterStatus$InitializationState, str, 0);
    }

    public static dramerex.va create(
            AdapterStatus$InitializationState adapterStatus$InitializationState,
            String description,
            int latencyMillis) {
        // Both values must be non-null. The checks throw before anything is constructed.
        Intrinsics.checkNotNullParameter(adapterStatus$InitializationState, "initializationState");
        Intrinsics.checkNotNullParameter(description, "description");
        return new dramerex.va(adapterStatus$InitializationState, description, latencyMillis);
    }

    public abstract View findView(int id);

    public abstract boolean isAvailable();
}
