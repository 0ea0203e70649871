/*
 * Class initialization builds Tink KMS AEAD registry entries. A key-to-primitive pair comes first.
 * After CryptoRuntime.ensureInitialized it builds the KmsAeadKey type URL entry, marked as remote
 * key material, and then a KMS service entry.
 */
package app.core;

import com.google.crypto.tink.proto.KeyData;

public abstract class TinkKeyRegistry {
    public static final KeyTypeEntry kmsAeadKeyType;
    public static final KmsServiceEntry kmsKeyFormat;
    public static final ClassPair kmsKeyManagerEntry;

    static {
        kmsKeyManagerEntry = new ClassPair(RemoteAeadKey.class, AeadPrimitive.class, new IndexedLambda(24));
        CryptoRuntime.ensureInitialized();
        kmsAeadKeyType = new KeyTypeEntry("type.googleapis.com/google.crypto.tink.KmsAeadKey", AeadPrimitive.class, KeyData.KeyMaterialType.REMOTE);
        kmsKeyFormat = new KmsServiceEntry();
    }
}
