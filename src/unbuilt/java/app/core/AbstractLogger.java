/*
 * Base logger whose defaults ignore log calls and return the shared default settings and default
 * scheduler.
 */
package app.core;

import java.util.logging.Level;

public abstract class AbstractLogger {
    public void log(String str, Level level, boolean z) {
    }

    public LoggerSettings getSettings() {
        return LoggerSettings.DEFAULT;
    }

    public LoggerScheduler getScheduler() {
        return Schedulers.DEFAULT;
    }
}
