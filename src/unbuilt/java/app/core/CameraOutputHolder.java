/*
 * Wraps an OutputConfigKey and reaches the camera2 OutputConfiguration inside it. The label is
 * written through to the physical camera id, and the timestamp lands on the key's generation
 * field.
 */
package app.core;

import android.hardware.camera2.params.OutputConfiguration;

public class CameraOutputHolder extends OutputConfigWrapper {
    public CameraOutputHolder(Object obj) {
        super(obj);
    }

    @Override // app.core.OutputConfigWrapper
    public Object getValue() {
        Object obj = this.value;
        // Fails its argument check unless the wrapped value is an OutputConfigKey, and setLabel
        // depends on that check.
        Checks.checkArgument(obj instanceof OutputConfigKey);
        return ((OutputConfigKey) obj).outputConfig;
    }

    @Override // app.core.OutputConfigWrapper
    public final String getLabel() {
        return null;
    }

    @Override // app.core.OutputConfigWrapper
    public void setTimestamp(long j) {
        ((OutputConfigKey) this.value).generation = j;
    }

    @Override // app.core.OutputConfigWrapper
    public final void setLabel(String str) {
        ((OutputConfiguration) getValue()).setPhysicalCameraId(str);
    }
}
