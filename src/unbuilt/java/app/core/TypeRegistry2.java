/*
 * Singleton ProtoFieldHandler whose static block asks SchemaChain to build a chain nesting
 * ProtoMessage2 with indices 3 and 2 around SchemaField 1. accept always throws:
 * NullPointerException for a null value and ClassCastException otherwise.
 */
package app.core;

public final class TypeRegistry2 implements ProtoFieldHandler {
   public static final TypeRegistry2 instance = new TypeRegistry2();

   static {
      Class<ProtoMessage2> innerClass = ProtoMessage2.class;
      Class<ProtoMessage2> middleClass = ProtoMessage2.class;
      SchemaChain.build(SchemaChain.withType(ProtoMessage2.class, SchemaChain.withIndex(3, SchemaChain.withType(middleClass, SchemaChain.withIndex(2, SchemaChain.withType(innerClass, new SchemaField(1)))))));
   }

   @Override
   public final void accept(Object value, Object sink) {
      if (value == null) {
         FieldWriter2 writer = (FieldWriter2)sink;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
