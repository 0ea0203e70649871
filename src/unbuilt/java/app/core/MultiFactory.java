/*
 * Bundles several unrelated factory roles in one class, with the int kind fixed at construction
 * deciding which branch some methods take. The shared static instances use kinds between 2 and 17
 * and serve as flag providers, where getFlagValue maps each kind to one measurement setting. The
 * same kind chooses which key proto serializeKey builds and which component createInstance
 * assembles from the client's lookups. getMessageDigest, parseKey and get ignore kind: they fetch
 * a digest, parse an XChaCha20Poly1305 key proto, and report whether the process runs in the
 * background.
 */
package app.core;

import android.app.ActivityManager;

import com.google.android.gms.internal.firebase_auth_api.zzakb;
import com.google.android.gms.internal.firebase_auth_api.zzamd;
import com.google.android.gms.internal.firebase_auth_api.zzwh;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

public final class MultiFactory implements CryptoPrimitive, KeyManager, KeyParser, KeySerializer, FlagProvider, ValueSupplier {
    public static final MultiFactory booleanFlagOne = new MultiFactory(2);
    public static final MultiFactory longDelay = new MultiFactory(4);
    public static final MultiFactory urlAuthority = new MultiFactory(6);
    public static final MultiFactory versionNumber = new MultiFactory(7);
    public static final MultiFactory retryDelay = new MultiFactory(8);
    public static final MultiFactory booleanFlagTwo = new MultiFactory(9);
    public static final MultiFactory booleanFlagThree = new MultiFactory(10);
    public static final MultiFactory booleanFlagFour = new MultiFactory(11);
    public static final MultiFactory fallbackFlag = new MultiFactory(17);
    /**
     * Selects the branch in serializeKey, createInstance and getFlagValue; it is final, so an
     * instance keeps one role for its lifetime.
     */
    public final int kind;

    public MultiFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getMessageDigest(String name, Provider pr) throws NoSuchAlgorithmException {
        // A null provider falls back to the default provider search; otherwise the algorithm must
        // come from pr, and NoSuchAlgorithmException reaches the caller in both cases.
        if (pr == null) {
            return MessageDigest.getInstance(name);
        }
        return MessageDigest.getInstance(name, pr);
    }

    @Override
    public KeyProto parseKey(ServiceHolder serializedKey) throws GeneralSecurityException {
        // prefs carries the type URL; a mismatch raises IllegalArgumentException rather than
        // GeneralSecurityException, and a null prefs raises NullPointerException from the equals
        // call.
        if (!((String) serializedKey.prefs).equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey");
        }
        try {
            // The key field is parsed as a k1 proto with the default extension registry; malformed
            // bytes surface as zzamd and are rethrown below as GeneralSecurityException.
            com.google.android.gms.internal.firebase_auth_api.k1 protoKey = com.google.android.gms.internal.firebase_auth_api.k1.t((zzakb) serializedKey.key, ExtensionRegistry.DEFAULT);
            // Only version 0 is accepted, so a key with any other version fails with the exception
            // below instead of being read.
            if (protoKey.s() == 0) {
                KeyIdentifier variant = ByteUtils.fromKeyVariant((KeyVariant) serializedKey.queue);
                byte[] keyBytes = protoKey.w().s();
                // The key bytes are copied into the holder, and the Integer in value is passed
                // through alongside the variant taken from queue.
                return AeadKeyFactory.create(variant, new XChaChaKeyHolder(KeyBytes.copyOf(keyBytes)), (Integer) serializedKey.value);
            }
            throw new GeneralSecurityException("Only version 0 keys are accepted");
        } catch (zzamd e) {
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
        }
    }

    @Override
    public KeySerialization serializeKey(SerializedKey serializedKey) throws GeneralSecurityException {
        // Kind 13 yields an AES-GCM-SIV key, 16 an ECIES private key, and every other kind an HMAC
        // key; a SerializedKey of the wrong subtype fails with ClassCastException at the cast.
        int i = this.kind;
        if (i == 13) {
            SerializedAesGcmSivKey serializedAesGcmSivKey = (SerializedAesGcmSivKey) serializedKey;
            KeyVariant outputPrefix = KeyUtil.toKeyVariant(serializedAesGcmSivKey.variant);
            ApiClientBase builder = com.google.android.gms.internal.firebase_auth_api.c0.w();
            int keySize = serializedAesGcmSivKey.keySize;
            // copyOnWrite comes before every setter so the builder mutates its own instance rather
            // than a message that may already have been built from it.
            builder.copyOnWrite();
            com.google.android.gms.internal.firebase_auth_api.c0.u((com.google.android.gms.internal.firebase_auth_api.c0) builder.instance, keySize);
            return KeySerialization.create("type.googleapis.com/google.crypto.tink.AesGcmSivKey", outputPrefix, ((com.google.android.gms.internal.firebase_auth_api.c0) builder.build()).a());
        } else if (i != 16) {
            SerializedHmacKey serializedHmacKey = (SerializedHmacKey) serializedKey;
            KeyVariant outputPrefix = HmacKeyUtil.toKeyVariant(serializedHmacKey.variant);
            ApiClientBase keyBuilder = com.google.android.gms.internal.firebase_auth_api.p0.x();
            // The HMAC parameters, tag size then hash type, are assembled in their own builder and
            // built before being set on the key.
            ApiClientBase paramsBuilder = com.google.android.gms.internal.firebase_auth_api.q0.w();
            int tagSize = serializedHmacKey.tagSize;
            paramsBuilder.copyOnWrite();
            com.google.android.gms.internal.firebase_auth_api.q0.t((com.google.android.gms.internal.firebase_auth_api.q0) paramsBuilder.instance, tagSize);
            // The hash type is translated to its proto enum through the HASH_TYPES mapping.
            zzwh hashType = (zzwh) HmacKeyUtil.HASH_TYPES.toProto(serializedHmacKey.hashType);
            paramsBuilder.copyOnWrite();
            com.google.android.gms.internal.firebase_auth_api.q0.u((com.google.android.gms.internal.firebase_auth_api.q0) paramsBuilder.instance, hashType);
            com.google.android.gms.internal.firebase_auth_api.q0 params = (com.google.android.gms.internal.firebase_auth_api.q0) paramsBuilder.build();
            keyBuilder.copyOnWrite();
            com.google.android.gms.internal.firebase_auth_api.p0.v((com.google.android.gms.internal.firebase_auth_api.p0) keyBuilder.instance, params);
            int keySize = serializedHmacKey.keySize;
            keyBuilder.copyOnWrite();
            com.google.android.gms.internal.firebase_auth_api.p0.u((com.google.android.gms.internal.firebase_auth_api.p0) keyBuilder.instance, keySize);
            return KeySerialization.create("type.googleapis.com/google.crypto.tink.HmacKey", outputPrefix, ((com.google.android.gms.internal.firebase_auth_api.p0) keyBuilder.build()).a());
        } else {
            SerializedEciesKey serializedEciesKey = (SerializedEciesKey) serializedKey;
            KeyVariant outputPrefix = EciesKeyUtil.toKeyVariant(serializedEciesKey.variant);
            ApiClientBase builder = com.google.android.gms.internal.firebase_auth_api.i0.t();
            // Unlike the other branches, the ECIES parameters come from one call that converts the
            // whole serialized key.
            com.google.android.gms.internal.firebase_auth_api.j0 params = EciesKeyUtil.toParams(serializedEciesKey);
            builder.copyOnWrite();
            com.google.android.gms.internal.firebase_auth_api.i0.u((com.google.android.gms.internal.firebase_auth_api.i0) builder.instance, params);
            return KeySerialization.create("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey", outputPrefix, ((com.google.android.gms.internal.firebase_auth_api.i0) builder.build()).a());
        }
    }

    @Override
    public Object createInstance(GrpcClient gRpcClient) {
        // Kind 3 builds a ProviderRegistry2 from the set of ProviderType providers; any other kind
        // builds a ComponentBundle from three components each looked up by class.
        switch (kind) {
            case 3:
                return new ProviderRegistry2(gRpcClient.setOf(ProviderKey.of(ProviderType.class)));
            default:
                BaseComponent baseComponent = (BaseComponent) gRpcClient.get(BaseComponent.class);
                return new ComponentBundle(baseComponent, (AeadPrimitive) gRpcClient.get(AeadPrimitive.class), (AuxComponent) gRpcClient.get(AuxComponent.class));
        }
    }

    @Override
    public Object get() {
        boolean z = false;
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        try {
            // getMyMemoryState fills the passed info in place; its importance field is what the
            // check below reads.
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            int i = runningAppProcessInfo.importance;
            StringBuilder sb = new StringBuilder(17 + String.valueOf(i).length());
            // an importance of 400 or more means the process is in the background
            if (i >= 400) {
                z = true;
            }
        } catch (RuntimeException e) {
            // state unavailable: reported as not in the background
        }
        return new Boolean(z);
    }

    @Override
    public Object getFlagValue() {
        // Each kind reads one flag: 2 a boolean, 4 a Long delay defaulting to 1000, 6 the URL
        // authority defaulting to app-measurement.com, 7 and 8 Longs narrowed to int, 9 and 10
        // booleans, and any other kind, including 11 and 17, the ExtraFlags boolean.
        int i = kind;
        if (i != 2) {
            if (i != 4) {
                if (i != 6) {
                    if (i != 7) {
                        if (i != 8) {
                            if (i != 9) {
                                if (i != 10) {
                                    ((ExtraFlags) (ExtraFlagSource) ExtraFlagHolder.INSTANCE.supplier.get()).getClass();
                                    // The getClass call on the supplied object just dereferences
                                    // it, so a null supplier result fails here before the flag is
                                    // read.
                                    boolean booleanValue = (Boolean) ExtraFlags.FLAG.get();
                                    return new Boolean(booleanValue);
                                }
                                List flags = FlagList.ALL;
                                ((AttributionFlags) AttributionFlagHolder.SUPPLIER.get()).getClass();
                                return (Boolean) AttributionFlags.FACTORY.createBoolean("measurement.rb.attribution.client2", true, 1).get();
                            }
                            List flags = FlagList.ALL;
                            ((FirebaseInstanceIdFlags) (FirebaseInstanceIdFlagSource) FirebaseInstanceIdRegistry.INSTANCE.supplier.get()).getClass();
                            return (Boolean) FirebaseInstanceIdFlags.disableFirebaseInstanceId.get();
                        }
                        List flags = FlagList.ALL;
                        ((LongFlag) LongFlagHolder.SUPPLIER.get()).getClass();
                        // The cast narrows the Long to int; the default 16 stays 16, but a value
                        // above Integer.MAX_VALUE would wrap to a different number.
                        return (int) ((Long) LongFlag.FACTORY.createLong("measurement.rb.attribution.max_retry_delay_seconds", 16L, 54).get()).longValue();
                    }
                    List flags = FlagList.ALL;
                    ((LongFlag) LongFlagHolder.SUPPLIER.get()).getClass();
                    return (int) ((Long) LongFlag.FACTORY.createLong("measurement.rb.attribution.client.min_ad_services_version", 7L, 26).get()).longValue();
                }
                List flags = FlagList.ALL;
                ((LongFlag) LongFlagHolder.SUPPLIER.get()).getClass();
                return (String) LongFlag.FACTORY.createString("measurement.config.url_authority", 7, "app-measurement.com").get();
            }
            List flags = FlagList.ALL;
            ((LongFlag) LongFlagHolder.SUPPLIER.get()).getClass();
            return (Long) LongFlag.FACTORY.createLong("measurement.sgtm.upload.min_delay_after_broadcast", 1000L, 49).get();
        }
        ((BooleanFlags) (BooleanFlagSource) BooleanFlagHolder.INSTANCE.supplier.get()).getClass();
        boolean booleanValue = (Boolean) BooleanFlags.FLAG.get();
        // The flag is unboxed and reboxed, so callers receive a new Boolean object rather than the
        // one the flag returned.
        return new Boolean(booleanValue);
    }
}
