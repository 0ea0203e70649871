/*
 * Holds a boolean flag and an optional Throwable cause. At class load, two shared instances with
 * no cause are created, one with the flag false and one with it true, unless b_2.d_2 is set, in
 * which case both stay null.
 */
package app.core;

public final class CompletionResult {
    public static CompletionResult causelessCancelled;
    public static CompletionResult causelessInterrupted;
    public final boolean cancelled;
    public final Throwable cause;

    static {
        if (com.google.common.util.concurrent.b_2.d_2) {
            causelessCancelled = null;
            causelessInterrupted = null;
        } else {
            causelessCancelled = new CompletionResult(null, false);
            causelessInterrupted = new CompletionResult(null, true);
        }
    }

    public CompletionResult(Throwable cause, boolean cancelled) {
        this.cancelled = cancelled;
        this.cause = cause;
    }
}
