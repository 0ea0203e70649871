/*
 * Keeps one instance whose accept throws on every input; the static initializer also builds a
 * descriptor chain starting from ProtoTag 1 with positions 2 and 3.
 */
package app.core;

public final class SchemaRegistrar2 implements ProtoFieldHandler {
  public static final SchemaRegistrar2 instance;

  @Override
  public final void accept(Object protoMessage, Object fieldWriter) {
    // For a null message the fieldWriter cast runs first, so a writer that is not a FieldWriter2
    // throws ClassCastException; otherwise throw null raises NullPointerException.
    if (protoMessage == null) {
      FieldWriter2 writer = (FieldWriter2) fieldWriter;
      throw null;
    }
    throw new ClassCastException();
  }

  static {
    instance = new SchemaRegistrar2();

    // Builds the descriptor chain for the message type; the result is not kept.
    DescriptorSupport.finish(
      DescriptorSupport.withAnnotation(ProtoMessage2.class,
        DescriptorSupport.withPosition(3,
          DescriptorSupport.withAnnotation(ProtoMessage2.class,
            DescriptorSupport.withPosition(2,
              DescriptorSupport.withAnnotation(ProtoMessage2.class, new ProtoTag(1))))))
    );
  }
}
