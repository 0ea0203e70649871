/*
 * Two-step callback: onError carries the exception, while finish carries nothing.
 */
package app.core;

/** Receives the failure of a task, then is told the task is over. */
public interface TaskCallback {
    void onError(Exception error);

    void finish();
}
