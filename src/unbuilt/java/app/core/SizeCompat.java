package app.core;

/**
 * Packs a width and height as two floats in one long; width sits in the high 32 bits, height in
 * the low.
 */
public final class SizeCompat {
   public final long packedValue;
   public static final long UNSPECIFIED;
   public static final int ZERO_VALUE;

   static {
      ZERO_VALUE = 0;
      SizePacking.pack(0.0F, 0.0F);
      // NaN packed into both halves marks the unspecified size; comparisons are on raw bits, so it
      // equals only itself.
      UNSPECIFIED = SizePacking.pack(Float.NaN, Float.NaN);
   }

   public SizeCompat(long packedValue) {
      this.packedValue = packedValue;
   }

   public static final float getHeight(long packed) {
      if (packed == UNSPECIFIED) {
         throw new IllegalStateException("SizeCompat is unspecified");
      } else {
         // Height is the low word, reinterpreted as float bits.
         return Float.intBitsToFloat((int)(packed & 4294967295L));
      }
   }

   public static final float getWidth(long packed) {
      if (packed == UNSPECIFIED) {
         throw new IllegalStateException("SizeCompat is unspecified");
      } else {
         return Float.intBitsToFloat((int)(packed >> 32));
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (other instanceof SizeCompat && this.packedValue == ((SizeCompat)other).packedValue) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      long unspecified = UNSPECIFIED;
      long packed = this.packedValue;
      String text;
      if (packed != unspecified) {
         // Prints width first, then height.
         text = "SizeCompat(" + DecimalText.format(getWidth(packed)) + ", " + DecimalText.format(getHeight(this.packedValue)) + ")";
      } else {
         text = "SizeCompat.Unspecified";
      }

      return text;
   }
}
