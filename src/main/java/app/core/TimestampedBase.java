/*
 * Abstract BaseEvent that adds a mutable long timestamp for subclasses.
 */
package app.core;

public abstract class TimestampedBase extends BaseEvent {
    public long timestamp;
}
