/*
 * Holds a single Boolean TaggedField keyed do_not_log_to_logcat.
 */
package app.core;

public abstract class LogFlags {
    public static final TaggedField doNotLogToLogcat = new TaggedField("do_not_log_to_logcat", Boolean.class, false, false);
}
