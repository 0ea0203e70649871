/*
 * Singleton field handler whose static block registers a serializer for SchemaTarget.
 */
package app.core;

public final class TypeCheckingCallback implements ProtoFieldHandler {
  public static final TypeCheckingCallback INSTANCE = new TypeCheckingCallback();

  static {
    Class<SchemaTarget> c = SchemaTarget.class;
    FormatUtil.register(FormatUtil.bind(SchemaTarget.class, SerializerFactory.create(2, FormatUtil.bind(c, new Strategy(1)))));
  }

  @Override
  public final void handle(Object field, Object message) {
    // A null field throws NullPointerException and any other throws ClassCastException, so handle
    // never returns.
    if (field == null) throw null;
    throw new ClassCastException();
  }
}
