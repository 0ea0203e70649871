/*
 * Pairs key size parameters with key data. create rejects data whose byte length differs from
 * params.keySize with a GeneralSecurityException, for example keySize 32 with a 16-byte payload.
 * getIdRequirement always returns null, and getParameters returns the stored params.
 */
package app.core;

import java.security.GeneralSecurityException;

public final class KeyHandle extends KeyBase {
    public final KeySizeParameters params;
    public final ViewBinder keyData;

    public KeyHandle(KeySizeParameters params, ViewBinder keyData) {
        this.params = params;
        this.keyData = keyData;
    }

    public static KeyHandle create(KeySizeParameters params, ViewBinder keyData) throws GeneralSecurityException {
        if (params.keySize != ((KeyBytes) keyData.payload).bytes.length) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        return new KeyHandle(params, keyData);
    }

    @Override
    public final Integer getIdRequirement() {
        return null;
    }

    @Override
    public final KeyData2 getParameters() {
        return this.params;
    }
}
