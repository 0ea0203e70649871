/*
 * Holds an EventDetails and reuses its toString; nothing else is added.
 */
package app.core;

public final class EventWrapper {
    public final EventDetails delegate;

    public EventWrapper(EventDetails delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
