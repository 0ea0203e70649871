/*
 * Immutable wrapper holding a single WorkTimer passed in at construction.
 */
package app.core;

public final class TimerHolder {

    public final WorkTimer delegate;

    public TimerHolder(WorkTimer timer) {
        delegate = timer;
    }
}
