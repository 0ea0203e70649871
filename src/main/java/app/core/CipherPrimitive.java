/*
 * Abstracts an authenticated cipher that supplies nonces and a tag length, and decrypts with
 * associated data.
 */
package app.core;

import java.security.GeneralSecurityException;

public interface CipherPrimitive {
	byte[] getNonce() throws GeneralSecurityException;

	int getTagLength();

	byte[] decrypt(byte[] cipherText, byte[] aad, byte[] iv, int tagLength, byte[] key)
			throws GeneralSecurityException;
}
