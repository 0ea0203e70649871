/*
 * Wraps a held camera2 OutputConfiguration and forwards settings to it, checking on every access
 * that the held value really is an OutputConfiguration.
 */
package app.core;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigurationImpl extends CameraOutputHolder {
    @Override
    public final Object getValue() {
        Object obj = this.value;
        TargetException.check(obj instanceof OutputConfiguration);
        return obj;
    }

    @Override
    public final void setTimestamp(long j) {
        ((OutputConfiguration) getValue()).setDynamicRangeProfile(j);
    }

    @Override
    public final void setFormat(int i) {
        ((OutputConfiguration) getValue()).setMirrorMode(i);
    }

    @Override
    public final void setDuration(long j) {
        // A value of -1 leaves the stream use case unchanged; any other value is passed to
        // setStreamUseCase.
        if (j == -1) {
            return;
        }
        ((OutputConfiguration) getValue()).setStreamUseCase(j);
    }

    public OutputConfigurationImpl(Object value) {
        super(value);
    }
}
