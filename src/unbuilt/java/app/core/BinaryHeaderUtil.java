/*
 * Holds a logger, the ASCII bytes of the -bin suffix and a byte-by-byte suffix test.
 */
package app.core;

import java.util.logging.Logger;

public abstract class BinaryHeaderUtil {

  public static final Logger logger = Logger.getLogger(BinaryHeaderUtil.class.getName());
  public static final byte[] binarySuffix = "-bin".getBytes(Charsets.US_ASCII);

  /**
   * Compares only the last suffix.length bytes. A 6-byte input with a 4-byte suffix starts at
   * index 2; a shorter input returns false, and an empty suffix returns true.
   */
  public static boolean endsWith(byte[] input, byte[] suffix) {
    int i = input.length - suffix.length;
    if (i < 0) {
      return false;
    }
    for (int j = i; j < input.length; j++) {
      if (input[j] != suffix[j - i]) {
        return false;
      }
    }
    return true;
  }
}
