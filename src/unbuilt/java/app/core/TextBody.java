/*
 * Primitive value holding text taken from any object's toString, plus an inline flag. isString
 * reports the flag, and toString uses it to decide whether to quote. An optional descriptor must
 * be inline when it is given. Equality and hashing use only the flag and the text, so two bodies
 * that differ only in descriptor are equal.
 */
package app.core;

public final class TextBody extends PrimitiveValue {
   public final boolean inline;
   public final Descriptor inlineClass;
   public final String text;

   public TextBody(Object body, boolean inline, Descriptor inlineClass) {
      super();
      this.inline = inline;
      this.inlineClass = inlineClass;
      // A null body throws NullPointerException here, since toString is called on it.
      this.text = body.toString();
      // A null descriptor is allowed. A non-inline one throws IllegalArgumentException after the
      // fields are already set.
      if (inlineClass != null && !inlineClass.isInline()) {
         throw new IllegalArgumentException("Failed requirement.");
      }
   }

   @Override
   public final String getContent() {
      return this.text;
   }

   @Override
   public final boolean isString() {
      return this.inline;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         // An exact class check, not instanceof, so only another TextBody can be equal.
         if (other == null || TextBody.class != other.getClass()) {
            return false;
         }

         if (this.inline != ((TextBody)other).inline || !Intrinsics.areEqual(this.text, ((TextBody)other).text)) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // For example, text "a" (hash 97) with the flag true gives 97 + 1231 * 31 = 38258.
      return this.text.hashCode() + Boolean.hashCode(this.inline) * 31;
   }

   @Override
   public final String toString() {
      // With the flag false the raw text is returned. With it true, the quoted form is built by
      // JsonQuoting.appendQuoted.
      if (!this.inline) {
         return this.text;
      }
      StringBuilder builder = new StringBuilder();
      JsonQuoting.appendQuoted(this.text, builder);
      return builder.toString();
   }
}
