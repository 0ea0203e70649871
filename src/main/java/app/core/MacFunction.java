/*
 * Single-method contract that computes a MAC over data with a given key.
 */
package app.core;

import java.security.GeneralSecurityException;

public interface MacFunction {
    byte[] computeMac(byte[] data, byte[] key) throws GeneralSecurityException;
}
