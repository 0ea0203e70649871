/*
 * Small string helper: a NONE constant fixed at 0 and a test that is true for a null or empty
 * string.
 */
package app.core;

import java.util.logging.Logger;

public abstract class StringUtils2 {
    public static final int NONE;

    static {
        NONE = 0;
        Logger.getLogger(StringUtils2.class.getName());
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
