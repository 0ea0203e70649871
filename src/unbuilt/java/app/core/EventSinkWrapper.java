/*
 * A message builder with two setters. Each one calls copyOnWrite first, then builds the given
 * sub-builder and stores the result on the builder's instance, as an event or as a tick.
 */
package app.core;

public final class EventSinkWrapper extends MessageBuilder {
    public EventSinkWrapper(LiteMessage defaults) {
        super(defaults);
    }

    public final void dispatchEvent(ForwardingTask task) {
        // copyOnWrite runs before instance is read and cast, and both setters keep this order.
        copyOnWrite();
        FormatDirectiveBlock message = (FormatDirectiveBlock) instance;
        EventPayload payload = (EventPayload) task.build();
        FormatDirectiveBlock.setEvent(message, payload);
    }

    public final void dispatchTick(TickBuilder tick) {
        copyOnWrite();
        FormatDirectiveBlock.setTick((FormatDirectiveBlock) instance, (TickPayload) tick.build());
    }
}
