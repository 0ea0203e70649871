/*
 * Stateless and shared through INSTANCE. Loading the class registers a binding for Message2 with
 * FormatUtil, under tag 2 and wrapping a tag-1 binding of the same class.
 */
package app.core;

public final class SingletonCallback implements ProtoFieldHandler {

  public static final SingletonCallback INSTANCE = new SingletonCallback();

  static {
    Class<Message2> messageClass = Message2.class;
    FormatUtil.register(SerializerFactory.bind(Message2.class, SerializerFactory.withTag(
                    2, SerializerFactory.bind(messageClass, new ProtobufTagImpl(1)))));
  }

  // Never writes anything: every call ends in an exception.
  @Override
  public final void accept(Object o, Object writer) {
		// A null value hits "throw null", which raises a NullPointerException. Any other value
		// raises a ClassCastException.
		if (o == null) {
			FieldWriter2 fieldWriter = (FieldWriter2) writer;
			throw null;
		}
		throw new ClassCastException();
  }
}
