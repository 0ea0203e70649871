/*
 * Records once, when the class loads, whether the device runs API level 34 or newer.
 */
package app.core;

import android.os.Build;

public abstract class ApiLevel {
    public static final boolean SDK_34_OR_LATER = Build.VERSION.SDK_INT >= 34;
}
