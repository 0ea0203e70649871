/*
 * Declares per-level enabled checks and info/warn logging, and derives a check for any SLF4J Level
 * from them.
 */
package app.core;

import org.slf4j.event.Level;

public interface LevelEnabledChecker {
    boolean isDebugEnabled();

    boolean isErrorEnabled();

    boolean isInfoEnabled();

    boolean isTraceEnabled();

    boolean isWarnEnabled();

    default boolean isEnabledFor(Level level) {
        // Maps SLF4J level ints to the matching check: 0 trace, 10 debug, 20 info, 30 warn, 40
        // error; e.g. WARN gives 30 and calls isWarnEnabled, while any other int throws.
        int levelInt = level.toInt();
        if (levelInt != 0) {
            if (levelInt != 10) {
                if (levelInt != 20) {
                    if (levelInt != 30) {
                        if (levelInt != 40) {
                            throw new IllegalArgumentException("Level [" + level + "] not recognized.");
                        }
                        return isErrorEnabled();
                    }
                    return isWarnEnabled();
                }
                return isInfoEnabled();
            }
            return isDebugEnabled();
        }
        return isTraceEnabled();
    }

    void logInfo(String str);

    void logWarn(String str);
}
