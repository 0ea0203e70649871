/*
 * Wraps an OutputConfiguration in a wrapper class chosen by SDK level and delegates equality to
 * that wrapper.
 */
package app.core;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;

public final class OutputConfigurationCompat {
    public final OutputConfigWrapper impl;

    public OutputConfigurationCompat(int i, Surface surface) {
        // API 33 and above, 28 to 32, and below 28 each get a different wrapper class around the
        // same OutputConfiguration(i, surface).
        if (Build.VERSION.SDK_INT >= 33) {
            this.impl = new OutputConfigurationImpl(new OutputConfiguration(i, surface));
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new CameraOutputHolder(new OutputConfigKey(new OutputConfiguration(i, surface)));
        } else {
            this.impl = new OutputConfigWrapper(new OutputConfigParams(new OutputConfiguration(i, surface)));
        }
    }

    public OutputConfigurationCompat(OutputConfigWrapper outputConfigWrapper) {
        this.impl = outputConfigWrapper;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigurationCompat)) {
            return false;
        }
        return this.impl.equals(((OutputConfigurationCompat) obj).impl);
    }

    public final int hashCode() {
        // Hashes the wrapper's value field, while equals compares the wrappers themselves through
        // their own equals.
        return this.impl.value.hashCode();
    }
}
