/*
 * Bundles several small crypto and flag helpers in one class, and the int kind fixed at
 * construction picks the behavior inside the methods that switch on it. The named constants carry
 * kinds 2, 3, 4, 6, 7, 8 and 9, and among these only getFlagValue tells them apart. parseKey
 * reacts to kind 14 and createKeyData reacts to kind 12, while every other kind takes their
 * default branch. decrypt, getKeyFactory, apply, toPrimitive, getPrimitive, getTagLength and
 * getNonce ignore kind, and the static mergeInto uses no instance at all.
 */
package app.core;

import com.google.android.gms.internal.firebase_auth_api.zzakb;
import com.google.android.gms.internal.firebase_auth_api.zzjd$zza;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfg;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoKind implements CryptoPrimitive, KeyManager, KeyParser, KeyTemplate, KeySerializer, KeyDeriver, CipherPrimitive, KeyFormat {
    /**
     * Each constant's kind selects a getFlagValue branch: 2 is a boolean, 3 an int event cap, 4 a
     * long startup delay, 6 a string, 7 an int bundle cap and 8 a long queue time, while 9 falls
     * to the default boolean branch.
     */
    public static final CryptoKind FLAG_BOOLEAN = new CryptoKind(2);
    public static final CryptoKind FLAG_INT = new CryptoKind(3);
    public static final CryptoKind FLAG_LONG = new CryptoKind(4);
    public static final CryptoKind FLAG_STRING = new CryptoKind(6);
    public static final CryptoKind FLAG_INT_STORE = new CryptoKind(7);
    public static final CryptoKind FLAG_LONG_DELAY = new CryptoKind(8);
    public static final CryptoKind FLAG_BOOLEAN_DEFAULT = new CryptoKind(9);
    public final int kind;

    public CryptoKind(int i) {
        this.kind = i;
    }

    /**
     * Returns target unchanged when source is empty. Otherwise target is first replaced by
     * target.a() if target.d() is false, then h() is called on it and all of source is put in. The
     * returned object may differ from the argument, so callers must keep the return value.
     */
    public static final zzfg mergeInto(Object obj, Object obj2) {
        zzfg target = (zzfg) obj;
        zzfg source = (zzfg) obj2;
        if (!source.isEmpty()) {
            if (!target.d()) {
                target = target.a();
            }
            target.h();
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
        return target;
    }

    @Override
    public Object toPrimitive(KeyBase key) throws GeneralSecurityException {
        return PrimitiveFactory2.create((PrimitiveKey) key);
    }

    @Override
    public Object apply(Object obj) {
        // Only casts, so a byte[] comes back as the same reference and any other non-null type
        // throws ClassCastException.
        return (byte[]) obj;
    }

    @Override
    public Object getKeyFactory(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider lets the JCA pick the first installed provider that supports the
        // algorithm; otherwise the lookup is pinned to the given provider.
        return provider == null ? KeyFactory.getInstance(str) : KeyFactory.getInstance(str, provider);
    }

    @Override
    public IndexedFlag parseKey(SerializedKey serializedKey) throws GeneralSecurityException {
        // Kind 14 builds a new IndexedFlag from the XChaCha20Poly1305 type URL and the wrapped
        // keyValue bytes. Every other kind expects an AesKeyProto and returns its stored
        // serialization, so another key type there throws ClassCastException.
        switch (this.kind) {
            case 14:
                return IndexedFlag.create("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", ByteUtils.wrap(((ChaChaKeyProto) serializedKey).keyValue), com.google.android.gms.internal.firebase_auth_api.l1.u().a());
            default:
                return ((AesKeyProto) serializedKey).serialization;
        }
    }

    @Override
    public byte[] decrypt(byte[] key, byte[] nonce, byte[] ciphertext, int offset, byte[] associatedData) throws GeneralSecurityException {
        // This check runs before either path, so a key of any length other than 32 bytes is
        // rejected before a provider is consulted.
        if (key.length != 32) {
            throw new InvalidAlgorithmParameterException("Unexpected key length: 32");
        }
        // When CryptoSupport reports support, decryption goes through a JCE cipher from the
        // provider of CryptoSupport.getCipher(); otherwise it falls back to CryptoAead below.
        if (CryptoSupport.isSupported()) {
            Provider provider = CryptoSupport.getCipher().getProvider();
            // The JCE path stops here with an exception unless ALGORITHM_NOT_FIPS.a() returns
            // true.
            if (!zzjd$zza.ALGORITHM_NOT_FIPS.a()) {
                throw new GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.");
            }
            if (key.length != 32) {
                throw new InvalidKeyException("The key length in bytes must be 32.");
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "ChaCha20");
            if (ciphertext == null) {
                throw new NullPointerException("ciphertext is null");
            }
            if (nonce.length != 12) {
                throw new GeneralSecurityException("nonce length must be 12 bytes.");
            }
            // A 16-byte Poly1305 tag must fit after offset. For example, offset 12 with a 40-byte
            // array passes because 40 ≥ 28; the cipher then reads 28 bytes and, if the tag
            // verifies, returns 12 plaintext bytes.
            if (ciphertext.length < offset + 16) {
                throw new GeneralSecurityException("ciphertext too short");
            }
            IvParameterSpec ivParameterSpec = new IvParameterSpec(nonce);
            Cipher cipher = Cipher.getInstance("ChaCha20-Poly1305", provider);
            // Mode 2 is Cipher.DECRYPT_MODE, and doFinal throws AEADBadTagException when the tag
            // does not verify.
            cipher.init(2, secretKeySpec, ivParameterSpec);
            // AAD is passed only when it is non-empty, and a null associatedData throws
            // NullPointerException here.
            if (associatedData.length != 0) {
                cipher.updateAAD(associatedData);
            }
            return cipher.doFinal(ciphertext, offset, ciphertext.length - offset);
        }
        // The fallback copies the bytes from offset onward, so CryptoAead receives a buffer over
        // the copy and not over the caller's array.
        byte[] payload = Arrays.copyOfRange(ciphertext, offset, ciphertext.length);
        return new CryptoAead(key, 0).decrypt(ByteBuffer.wrap(payload), nonce, associatedData);
    }

    @Override
    public Object getPrimitive(GrpcClient grpcClient) {
        return new AeadPrimitive(grpcClient.getComponent(AeadKeyType.class));
    }

    @Override
    public int getTagLength() {
        return 32;
    }

    @Override
    public byte[] getNonce() {
        return CryptoConstants.IDENTIFIER;
    }

    @Override
    public ServiceHolder createKeyData(KeyBase key) throws GeneralSecurityException {
        // Kind 12 expects an AesCtrKeyProto and produces an AesCtrHmacAeadKey from its AES and
        // HMAC halves. Every other kind expects an AesGcmKeyProto. Both branches return a
        // SYMMETRIC key that carries the proto's idRequirement.
        switch (this.kind) {
            case 12:
                AesCtrKeyProto aesCtrKeyProto = (AesCtrKeyProto) key;
                ApiClientBase keyBuilder = com.google.android.gms.internal.firebase_auth_api.r.w();
                ApiClientBase aesCtrKeyBuilder = com.google.android.gms.internal.firebase_auth_api.t.v();
                ApiClientBase aesCtrParamsBuilder = com.google.android.gms.internal.firebase_auth_api.v.u();
                // The AES half is built inside out: the IV size goes into a params message, then
                // the params and the AES key bytes go into the AES key message, and that message
                // goes into the outer builder before the HMAC half is added.
                int i = aesCtrKeyProto.params.ivSize;
                // Every direct write to a builder's instance follows a copyOnWrite call on that
                // same builder, so keep that pairing when adding fields.
                aesCtrParamsBuilder.copyOnWrite();
                com.google.android.gms.internal.firebase_auth_api.v.t((com.google.android.gms.internal.firebase_auth_api.v) aesCtrParamsBuilder.instance, i);
                com.google.android.gms.internal.firebase_auth_api.v aesCtrParams = (com.google.android.gms.internal.firebase_auth_api.v) aesCtrParamsBuilder.build();
                aesCtrKeyBuilder.copyOnWrite();
                com.google.android.gms.internal.firebase_auth_api.t.u((com.google.android.gms.internal.firebase_auth_api.t) aesCtrKeyBuilder.instance, aesCtrParams);
                byte[] aesKeyBytes = ((KeyBytes) aesCtrKeyProto.aesKey.value).toByteArray();
                zzakb aesKeyValue = zzakb.f(aesKeyBytes, 0, aesKeyBytes.length);
                aesCtrKeyBuilder.copyOnWrite();
                com.google.android.gms.internal.firebase_auth_api.t.t((com.google.android.gms.internal.firebase_auth_api.t) aesCtrKeyBuilder.instance, aesKeyValue);
                com.google.android.gms.internal.firebase_auth_api.t aesCtrKey = (com.google.android.gms.internal.firebase_auth_api.t) aesCtrKeyBuilder.build();
                keyBuilder.copyOnWrite();
                com.google.android.gms.internal.firebase_auth_api.r.u((com.google.android.gms.internal.firebase_auth_api.r) keyBuilder.instance, aesCtrKey);
                ApiClientBase hmacKeyBuilder = com.google.android.gms.internal.firebase_auth_api.o0.x();
                KeyParams keyParams = aesCtrKeyProto.params;
                // The HMAC params come from the same KeyParams that supplied the IV size, and that
                // object's variant later chooses the output prefix type.
                com.google.android.gms.internal.firebase_auth_api.q0 hmacParams = KeyConverter.toHmacParams(keyParams);
                hmacKeyBuilder.copyOnWrite();
                com.google.android.gms.internal.firebase_auth_api.o0.w((com.google.android.gms.internal.firebase_auth_api.o0) hmacKeyBuilder.instance, hmacParams);
                byte[] hmacKeyBytes = ((KeyBytes) aesCtrKeyProto.hmacKey.value).toByteArray();
                zzakb hmacKeyValue = zzakb.f(hmacKeyBytes, 0, hmacKeyBytes.length);
                hmacKeyBuilder.copyOnWrite();
                com.google.android.gms.internal.firebase_auth_api.o0.v((com.google.android.gms.internal.firebase_auth_api.o0) hmacKeyBuilder.instance, hmacKeyValue);
                com.google.android.gms.internal.firebase_auth_api.o0 hmacKey = (com.google.android.gms.internal.firebase_auth_api.o0) hmacKeyBuilder.build();
                keyBuilder.copyOnWrite();
                com.google.android.gms.internal.firebase_auth_api.r.v((com.google.android.gms.internal.firebase_auth_api.r) keyBuilder.instance, hmacKey);
                // The result of a() on the built outer message becomes the key value under the
                // AesCtrHmacAeadKey type URL.
                return ServiceHolder.createKey("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", ((com.google.android.gms.internal.firebase_auth_api.r) keyBuilder.build()).a(), KeyOutputFormat.SYMMETRIC, KeyConverter.toOutputPrefixType(keyParams.variant), aesCtrKeyProto.idRequirement);
            default:
                AesGcmKeyProto aesGcmKeyProto = (AesGcmKeyProto) key;
                // The params are validated before any message is built.
                AesGcmConverter.validate(aesGcmKeyProto.params);
                ApiClientBase aesGcmKeyBuilder = com.google.android.gms.internal.firebase_auth_api.z.v();
                byte[] gcmKeyBytes = ((KeyBytes) aesGcmKeyProto.key.value).toByteArray();
                zzakb gcmKeyValue = zzakb.f(gcmKeyBytes, 0, gcmKeyBytes.length);
                aesGcmKeyBuilder.copyOnWrite();
                com.google.android.gms.internal.firebase_auth_api.z.u((com.google.android.gms.internal.firebase_auth_api.z) aesGcmKeyBuilder.instance, gcmKeyValue);
                return ServiceHolder.createKey("type.googleapis.com/google.crypto.tink.AesGcmKey", ((com.google.android.gms.internal.firebase_auth_api.z) aesGcmKeyBuilder.build()).a(), KeyOutputFormat.SYMMETRIC, AesGcmConverter.toOutputPrefixType(aesGcmKeyProto.params.variant), aesGcmKeyProto.idRequirement);
        }
    }

    @Override
    public Object getFlagValue() {
        switch (this.kind) {
            case 2: {
                ((BooleanFlag2Impl) (BooleanFlag2) FlagHolder2.INSTANCE.supplier.get()).getClass();
                boolean booleanValue = (Boolean) BooleanFlag2Impl.ENABLED.get();
                return new Boolean(booleanValue);
            }
            case 3: {
                // Reading MeasurementFlags.ALL initializes that class, if it has not run yet,
                // before the flag is read; the same step repeats in each later branch.
                List list = MeasurementFlags.ALL;
                ((ConfigFlags) ConfigFlagsSupplier.INSTANCE.get()).getClass();
                // The long flag defaults to 100000 and is narrowed to int by the cast, which keeps
                // only the low 32 bits of larger values; kind 7 does the same with a default of
                // 100.
                return (int) ((Long) ConfigFlags.FACTORY.longFlag("measurement.store.max_stored_events_per_app", 100000L, 20).get()).longValue();
            }
            case 4: {
                List list = MeasurementFlags.ALL;
                ((ConfigFlags) ConfigFlagsSupplier.INSTANCE.get()).getClass();
                // Kinds 4 and 8 return their long flags boxed as they are, with defaults 5000 and
                // 864000000.
                return (Long) ConfigFlags.FACTORY.longFlag("measurement.sgtm.upload.min_delay_after_startup", 5000L, 50).get();
            }
            case 6: {
                List list = MeasurementFlags.ALL;
                ((TestFlags) TestFlagsSupplier.INSTANCE.get()).getClass();
                return (String) TestFlags.FACTORY.stringFlag("measurement.test.string_flag", 5, "---").get();
            }
            case 7: {
                List list = MeasurementFlags.ALL;
                ((ConfigFlags) ConfigFlagsSupplier.INSTANCE.get()).getClass();
                return (int) ((Long) ConfigFlags.FACTORY.longFlag("measurement.upload.max_bundles", 100L, 67).get()).longValue();
            }
            case 8: {
                List list = MeasurementFlags.ALL;
                ((ConfigFlags) ConfigFlagsSupplier.INSTANCE.get()).getClass();
                return (Long) ConfigFlags.FACTORY.longFlag("measurement.rb.attribution.max_queue_time", 864000000L, 57).get();
            }
            default: {
                List list = MeasurementFlags.ALL;
                ((BooleanFlagValueImpl) (BooleanFlagValue) FlagHolder22.INSTANCE.supplier.get()).getClass();
                // Kind 9 and any kind without its own case return this boolean.
                return (Boolean) BooleanFlagValueImpl.ENABLED.get();
            }
        }
    }
}
