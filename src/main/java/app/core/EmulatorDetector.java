/*
 * Fixes FLAVOR at 0 when the class loads, and the same initializer then compares Build.HARDWARE
 * with two names.
 */
package app.core;

import android.os.Build;

public abstract class EmulatorDetector {
    public static final int FLAVOR;

    static {
        FLAVOR = 0;

        final java.lang.String hardware = Build.HARDWARE;
        if (!hardware.equals("goldfish")) {
            hardware.equals("ranchu");
        }
    }
}
