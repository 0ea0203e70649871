/*
 * Registers at class load a nested chain of SchemaTarget bindings tagged 2 through 6 around a base
 * Strategy(1). It also exposes a single shared instance through INSTANCE.
 */
package app.core;

public final class ClassMapInitializer implements ProtoFieldHandler {
  public static final ClassMapInitializer INSTANCE = new ClassMapInitializer();

  @Override
  public final void encode(Object message, Object writer) {
    if (message == null) {
      FieldWriter2 fieldWriter2 = (FieldWriter2) writer;
      throw null;
    }
    throw new ClassCastException();
  }

  static {
    // All five locals hold the same class object; each one feeds one level of the nested bind
    // calls, evaluated from the innermost Strategy(1) outward.
    Class<SchemaTarget> innerTarget = SchemaTarget.class;
    Class<SchemaTarget> target2 = SchemaTarget.class;
    Class<SchemaTarget> target3 = SchemaTarget.class;
    Class<SchemaTarget> target4 = SchemaTarget.class;
    Class<SchemaTarget> target5 = SchemaTarget.class;
    // Nested field chain for tags 2..6, registered once.
    FormatUtil.register(FormatUtil.bind(SchemaTarget.class,
            FieldTags.tagged(6,
            FormatUtil.bind(target5, FieldTags.tagged(5, FormatUtil.bind(target4, FieldTags.tagged(4, FormatUtil.bind(target3, FieldTags.tagged(3, FormatUtil.bind(target2, FieldTags.tagged(2, FormatUtil.bind(innerTarget, new Strategy(1)))))))))))));
  }
}
