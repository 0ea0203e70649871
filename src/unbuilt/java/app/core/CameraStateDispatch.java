/*
 * Packages one CameraDevice state notification as a Runnable, so it can be delivered later to the
 * StateCallback held in a CallbackHolder.
 */
package app.core;

import android.hardware.camera2.CameraDevice;

public final class CameraStateDispatch implements Runnable {
    /**
     * Chooses the callback: 0 calls onClosed, 1 calls onDisconnected, and any other value, such as
     * 2 or -1, calls onOpened.
     */
    public final int kind;
    public final CallbackHolder holder;
    public final CameraDevice device;

    public CameraStateDispatch(CallbackHolder holder, CameraDevice cameraDevice, int i) {
        this.kind = i;
        this.holder = holder;
        this.device = cameraDevice;
    }

    @Override
    public final void run() {
        int i = this.kind;
        CameraDevice cameraDevice = this.device;
        CallbackHolder holder = this.holder;
        switch (i) {
            case 0:
                ((CameraDevice.StateCallback) holder.callback).onClosed(cameraDevice);
                return;
            case 1:
                ((CameraDevice.StateCallback) holder.callback).onDisconnected(cameraDevice);
                return;
            default:
                ((CameraDevice.StateCallback) holder.callback).onOpened(cameraDevice);
                return;
        }
    }
}
