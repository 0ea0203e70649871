/*
 * Creates an AES-GCM-SIV primitive from key parameters after checking that the current cipher
 * supports that mode.
 */
package app.core;

import java.security.GeneralSecurityException;

public abstract class AesGcmSivFactory implements PrimitiveFactory {

    public static final IndexedAction KEY_FACTORY = new IndexedAction(23);

    public static GcmSivPrimitive createPrimitive(KeyParams keyParams) throws GeneralSecurityException {
        CryptoConfigProvider provider = new CryptoConfigProvider(15);
        // An unsupported cipher raises IllegalStateException, not the declared
        // GeneralSecurityException.
        if (!GcmSivPrimitive.isCompatible(CryptoConfigProvider.currentCipher())) {
            throw new IllegalStateException("Cipher does not implement AES GCM SIV.");
        }
        // The primitive gets the raw key bytes, the key's output prefix bytes and the provider
        // made above.
        return new GcmSivPrimitive(((KeyBytes) keyParams.keyData.value).toByteArray(), keyParams.outputPrefix.toBytes(), provider);
    }
}
