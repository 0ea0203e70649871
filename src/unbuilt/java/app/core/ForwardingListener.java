/*
 * Wraps each incoming event in a new EventWrapper and passes it to the delegate given at
 * construction.
 */
package app.core;

public final class ForwardingListener extends ListenerBase {
  public final EventSink delegate;

  public ForwardingListener(ForwardTarget delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onEvent(EventSource event) {
    EventWrapper wrapped = new EventWrapper(event);
    delegate.accept(wrapped);
  }
}
