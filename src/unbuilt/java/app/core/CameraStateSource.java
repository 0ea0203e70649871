/*
 * A camera handle and state-change callback that also exposes its configuration and last known
 * state.
 */
package app.core;

public interface CameraStateSource extends CameraHandle, StateChangeCallback {
    public CameraConfig getCameraConfig();

    public CameraStateInfo getLastState();
}
