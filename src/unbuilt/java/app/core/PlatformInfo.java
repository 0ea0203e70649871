/*
 * Singleton that reports the device's processor core count through DeviceInfo.
 */
package app.core;

public final class PlatformInfo {
    public static final PlatformInfo INSTANCE = new PlatformInfo();

    public final int getCoreCount() {
        return DeviceInfo.coreCount();
    }
}
