/*
 * Contract for dispatching event batches, reporting activity and setting a name.
 */
package app.core;

public interface EventSink {
    void dispatch(Event2... events);

    boolean isActive();

    void setName(String name);
}
