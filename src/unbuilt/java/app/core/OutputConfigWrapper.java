/*
 * Wraps an object expected to be an OutputConfigHolder and exposes its camera output
 * configuration, surface, label and timestamp; equality and hashing follow the wrapped object.
 */
package app.core;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.Objects;

/**
 * OutputConfig wrapper
 */
public class OutputConfigWrapper {
    public final Object value;

    public OutputConfigWrapper(Object v) {
        this.value = v;
    }

    public Object getValue() {
        Object v = value;
        // checkArgument rejects any value that is not an OutputConfigHolder before the cast.
        Checks.checkArgument(v instanceof OutputConfigHolder);
        return ((OutputConfigHolder) v).config;
    }

    public final Surface getSurface2() {
        // Expects the holder's config to be an OutputConfiguration; anything else throws
        // ClassCastException.
        return ((OutputConfiguration) getValue()).getSurface();
    }

    public String getLabel() {
        // The label and timestamp accessors cast without the check in getValue, so a wrong value
        // type fails with ClassCastException.
        return ((OutputConfigHolder) value).label;
    }

    public void setLabel(String s) {
        ((OutputConfigHolder) value).label = s;
    }

    public void setTimestamp(long j) {
        ((OutputConfigHolder) value).timestamp = j;
    }

    public void setDuration(long duration) {
    }

    public void setFormat(int f) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigWrapper)) {
            return false;
        }
        // Objects.equals compares the wrapped values, so two wrappers around equal holders are
        // equal.
        return Objects.equals(value, ((OutputConfigWrapper) obj).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
