package app.core;

public final class ClassRegistrySingleton implements ObjectEncoder {
  public static final ClassRegistrySingleton INSTANCE = new ClassRegistrySingleton();

  static {
    // Registration runs once, when the class is first loaded, before INSTANCE is used.
    Descriptors.register(Descriptors.describe(Config.class, Descriptors.tagged(2, Descriptors.describe(Config.class, new SchemaField(1)))));
  }


  // Never encodes: a null value throws, anything else is not a Config.
  @Override
  public final void accept(Object obj, Object obj2) {
    if (obj == null) {
      SchemaSink schemaSink = (SchemaSink) obj2;
      throw null;
    }
    throw new ClassCastException();
  }
}
