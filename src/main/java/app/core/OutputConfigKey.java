/*
 * Hash key that pairs a camera OutputConfiguration with a mutable generation, so equal
 * configurations count as distinct keys once their generations differ.
 */
package app.core;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

public final class OutputConfigKey {
    /**
     * Changing generation changes equals and hashCode, so it must not change while the key is
     * stored in a hashed collection.
     */
    public long generation = 1;
    public final OutputConfiguration outputConfig;

    public OutputConfigKey(OutputConfiguration outputConfiguration) {
        this.outputConfig = outputConfiguration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigKey)) {
            return false;
        }
        OutputConfigKey outputConfigKey = (OutputConfigKey) obj;
        return Objects.equals(this.outputConfig, outputConfigKey.outputConfig) && this.generation == outputConfigKey.generation;
    }

    @Override
    public final int hashCode() {
        int configHash = this.outputConfig.hashCode() ^ 31;
        return Long.hashCode(this.generation) ^ ((configHash << 5) - configHash);
    }
}
