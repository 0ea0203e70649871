/*
 * Holds the standard Base64 alphabet as a byte array, built once from its 64-character UTF-8 text
 * when the class loads.
 */
package app.core;

import okio.ByteString;

public abstract class Base64Alphabets {
   public static final byte[] STANDARD_ALPHABET;

   static {
      ByteString empty = ByteString.EMPTY;
      // Index i gives the character for the 6-bit value i: 0 is 'A', 26 is 'a', 52 is '0' and 62
      // is '+'.
      STANDARD_ALPHABET = MultiPurposeHelper.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
      MultiPurposeHelper.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
   }
}
