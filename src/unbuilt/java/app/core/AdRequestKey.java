/*
 * Pairs an ad format with its extras bundle as a value key; two keys are equal when both hold the
 * same format constant and Intrinsics.areEqual reports the bundles equal.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.ads.AdFormat;

public final class AdRequestKey {
    public final AdFormat format;
    public final Bundle extras;

    public AdRequestKey(AdFormat adFormat, Bundle bundle) {
        this.format = adFormat;
        this.extras = bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof AdRequestKey) && this.format == ((AdRequestKey) other).format && Intrinsics.areEqual(this.extras, ((AdRequestKey) other).extras)) {
            return true;
        }
        return false;
    }
}
