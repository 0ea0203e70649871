/*
 * Fixes DEFAULT_LEVEL at zero and fetches a java.util.logging Logger named for this class when the
 * class loads.
 */
package app.core;

import java.util.logging.Logger;

public abstract class LoggerBase {
    public static final int DEFAULT_LEVEL;

    static {
        DEFAULT_LEVEL = 0;
        Logger.getLogger(LoggerBase.class.getName());
    }
}
