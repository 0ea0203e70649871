/*
 * Collects the static setup for RSA SSA PKCS1 keys in Tink. It holds the key managers that pair
 * each key class with its primitive, the private and public key type descriptors with their type
 * URLs, a registry and the FIPS compatibility setting.
 */
package app.core;

import com.google.crypto.tink.config.internal.TinkFipsUtil$AlgorithmFipsCompatibility;
import com.google.crypto.tink.proto.KeyData$KeyMaterialType;

public abstract class RsaSsaPkcs1Keys {
    public static final ClassPair privateKeyManager = new ClassPair(RsaPrivateKey.class, PrivateKeyPrimitive.class, new AnimationType(28));
    public static final ClassPair publicKeyManager = new ClassPair(RsaPublicKey.class, PublicKeyPrimitive.class, new AnimationType(29));

    static {
        // Static initializers run in the order written, so each key message is initialized after
        // the managers and before its own type descriptor is built.
        PrivateKeyMessage.initialize();
    }

    public static final PrivateKeyType privateKeyType = new PrivateKeyType("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey", PrivateKeyPrimitive.class, KeyData$KeyMaterialType.ASYMMETRIC_PRIVATE);

    static {
        PublicKeyMessage.initialize();
    }

    public static final PublicKeyType publicKeyType = new PublicKeyType("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey", PublicKeyPrimitive.class, KeyData$KeyMaterialType.ASYMMETRIC_PUBLIC);
    public static final KeyRegistry registry = new KeyRegistry();
    /**
     * Records that this algorithm needs BoringCrypto in order to run under FIPS.
     */
    public static final TinkFipsUtil$AlgorithmFipsCompatibility fipsCompatibility = TinkFipsUtil$AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;

}
