/*
 * Singleton field handler. Its static initializer builds a descriptor from nested Message2
 * annotations carrying tags 3, 2 and 1, from the outside in.
 */
package app.core;

public final class ProtoConverterRegistry implements ProtoFieldHandler {
  public static final ProtoConverterRegistry INSTANCE = new ProtoConverterRegistry();

  static {
    // Runs once during class initialization, after INSTANCE has been assigned, because static
    // initializers run in textual order.
    FormatUtil.createDescriptor(Annotations.of(Message2.class, Annotations.at(3, Annotations.of(Message2.class, Annotations.at(2, Annotations.of(Message2.class, new ProtobufTagImpl(1)))))));
  }

  @Override
  public final void accept(Object fieldValue, Object fieldWriterObj) {
    if (fieldValue == null) {
      FieldWriter2 fieldWriter = (FieldWriter2)fieldWriterObj;
      throw null;
    } 
    throw new ClassCastException();
  }
}
