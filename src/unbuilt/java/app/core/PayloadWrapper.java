/*
 * Subclass of dramerex.c7 that forwards a message type and a byte payload to its constructor.
 */
package app.core;

public final class PayloadWrapper extends dramerex.c7 {
  public PayloadWrapper(int messageType, byte payload) {
	super(messageType, payload);
  }
}
