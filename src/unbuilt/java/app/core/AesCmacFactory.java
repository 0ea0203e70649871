/*
 * Builds an AES-CMAC MAC from a key handle. The key bytes are size-checked, and the CMAC subkeys
 * are derived with a local AES cipher. If a Conscrypt provider offering AESCMAC is present, the
 * local MAC is paired with a provider-backed one in a CompositeMac; otherwise the local MAC is
 * returned alone. hexDigitValue is a separate helper that turns one hex character into 0–15.
 */
package app.core;

import com.google.crypto.tink.config.internal.TinkFipsUtil$AlgorithmFipsCompatibility;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCmacFactory implements MacPrimitive {
  /**
   * ':' and 'g'/'G' are the characters just after '9' and 'f'/'F', so the upper bounds are
   * exclusive. For example, 'c' gives 12, while 'x' throws.
   */
  public static final int hexDigitValue(char digit) {
    if (('0' <= digit) && (digit < ':')) {
      return digit - '0';
    }
    if (('a' <= digit) && (digit < 'g')) {
      return digit - 'a' + 10;
    }
    if (('A' <= digit) && (digit < 'G')) {
      return digit - 'A' + 10;
    }
    throw new IllegalArgumentException("Unexpected hex digit: " + digit);
  }

  public static MacPrimitive createCmac(KeyHandle keyHandle) throws GeneralSecurityException {
    Object cipherCache = LocalAesCmac.CIPHER;
    KeyData keyData = keyHandle.keyData;
    byte[] keyBytes = ((SecretBytes) keyData.secret).toByteArray();
    AesKeySize.validate(keyBytes.length);
    SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
    // Throws before any key material reaches the cipher whenever the FIPS compatibility check
    // returns false.
    if (!TinkFipsUtil$AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.a()) {
      throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
    }
    Cipher cipher = (Cipher) LocalAesCmac.CIPHER.get();
    // Mode 1 is Cipher.ENCRYPT_MODE. Encrypting one 16-byte zero block gives the value that dbl
    // turns into the first subkey.
    cipher.init(1, keySpec);
    // CMAC subkey derivation; the local MAC keeps the key and both subkeys
    byte[] subKey1 = CmacUtil.dbl(cipher.doFinal(new byte[16]));
    final LocalAesCmac localCmac = new LocalAesCmac(keySpec, subKey1, CmacUtil.dbl(subKey1));

    // A missing provider, or one without AESCMAC (getInstance throws), lands in the catch and
    // falls back to the local MAC.
    try {
      Provider provider = ConscryptUtil.provider();
      if (provider == null) {
        throw new GeneralSecurityException("Conscrypt not available");
      }
      Mac.getInstance("AESCMAC", provider);
      byte[] providerKeyBytes = ((SecretBytes) keyData.secret).toByteArray();
      final ProviderAesCmac providerCmac = new ProviderAesCmac(providerKeyBytes, provider);
      return new CompositeMac(localCmac, providerCmac);
    } catch (GeneralSecurityException e) {
      return localCmac;
    }
  }
}
