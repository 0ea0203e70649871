/*
 * Builds one string from list elements, with a bit mask that swaps in defaults for the separator,
 * the bracket prefix and postfix, and the transform.
 */
package app.core;

import java.util.List;

public abstract class StringJoinKt {

   /**
    * Bit 1 sets separator to ", ", bit 2 empties the prefix, bit 4 empties the postfix and bit 32
    * drops transform. For example, mask 1 on [a, b] gives "[\n\ta, b\n]".
    */
   public static String joinToString(List list, String separator, Invokable transform, int mask) {
      if ((mask & 1) != 0) {
         separator = ", ";
      }

      String postfix = "";
      String prefix = (mask & 2) != 0 ? "" : "[\n\t";
      if ((mask & 4) == 0) {
         postfix = "\n]";
      }

      if ((mask & 32) != 0) {
         transform = null;
      }

      StringBuilder builder = new StringBuilder();
      builder.append(prefix);
      int size = list.size();
      int count = 0;

      for (int index = 0; index < size; ++index) {
         Object element = list.get(index);
         if (++count > 1) {
            builder.append(separator);
         }

         // Without a transform, char sequences append as they are, a null appends "null", and
         // other objects go through toString.
         if (transform != null) {
            builder.append((CharSequence) transform.invoke(element));
         } else if (element == null || element instanceof CharSequence) {
            builder.append((CharSequence) element);
         } else if (element instanceof Character) {
            builder.append(((Character) element).charValue());
         } else {
            builder.append((CharSequence) element.toString());
         }
      }

      builder.append(postfix);
      return builder.toString();
   }

   public static final void throwUnsupported(String message) {
      throw new UnsupportedOperationException(message);
   }
}
