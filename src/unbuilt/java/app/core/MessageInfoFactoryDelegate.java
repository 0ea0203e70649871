/*
 * Answers message-info requests by asking each factory in the array in order.
 */
package app.core;

/**
 * A class that delegates {@link MessageInfoFactory} to a set of message info factories.
 */

public final class MessageInfoFactoryDelegate implements MessageInfoFactory {
  /**
   * Must be assigned before either method is called; a null array throws NullPointerException when
   * its length is read.
   */
  public MessageInfoFactory[] factories;

  @Override
  public final boolean isSupported(Class clazz) {
    MessageInfoFactory[] factories = this.factories;
    int count = factories.length;
    for (int i = 0; i < count; ++i) {
      if (factories[i].isSupported(clazz)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final MessageInfo getMessageInfo(Class messageType) {
    MessageInfoFactory[] factories = this.factories;
    int count = factories.length;
    for (int i = 0; i < count; ++i) {
      MessageInfoFactory factory = factories[i];
      if (factory.isSupported(messageType)) {
        return factory.getMessageInfo(messageType);
      }
    }
    throw new UnsupportedOperationException(
        "No factory is available for message type: " + messageType.getName());
  }
}
