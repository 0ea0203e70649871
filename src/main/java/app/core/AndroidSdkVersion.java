/*
 * Reads Build.VERSION.SDK_INT by reflection once, at class load, so the code also runs where
 * Android classes are absent; sdkVersion stays null unless a positive Integer is found.
 */
package app.core;

public abstract class AndroidSdkVersion {
    public static final Integer sdkVersion;

    static {
        Integer result = null;
        Integer value;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer) {
                value = (Integer) obj;
            } else {
                value = null;
            }
        } catch (Throwable ignored) {
            value = null;
        }
        int intValue;
        if (value != null && (intValue = value.intValue()) > 0) {
            result = Integer.valueOf(intValue);
        }
        sdkVersion = result;
    }
}
