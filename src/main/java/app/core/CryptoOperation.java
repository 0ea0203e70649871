/*
 * Contract for a byte-array transform driven by a key; it may throw a security exception.
 */
package app.core;

import java.security.GeneralSecurityException;

public interface CryptoOperation {
    byte[] process(byte[] input, byte[] key) throws GeneralSecurityException;
}
