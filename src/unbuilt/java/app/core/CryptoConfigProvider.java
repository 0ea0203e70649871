/*
 * An int kind, fixed at construction, picks how each interface method behaves. For kinds 3 to 7
 * and 9 to 11, provideValue reads one configuration flag through its holder and factory. Any other
 * kind returns a fixed set of parameter objects. The key and parameter methods turn holders tagged
 * with a type URL into key or parameter models, or the reverse. They check the type URL, and some
 * also require a zero version, before building through builders. Other methods fetch a shared
 * cipher, look up Signature instances and start a daemon cleanup thread.
 */
package app.core;

import com.google.android.gms.internal.firebase_auth_api.zzakb;
import com.google.android.gms.internal.firebase_auth_api.zzamd;
import com.google.android.gms.internal.firebase_auth_api.zzjd$zza;
import com.google.android.gms.internal.firebase_auth_api.zzwh;

import java.lang.ref.ReferenceQueue;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;

/**
 * The eight static instances cover the flag kinds, and the no-arg constructor gives kind 2. Kind
 * 12 selects the envelope serializer and kind 14 the GCM-SIV parameter parser. Any other kind
 * falls to each switch's default branch, so one instance can answer different methods with
 * unrelated behaviour.
 */
public final class CryptoConfigProvider implements CryptoPrimitive, KeyManager, KeyParser, KeyTemplate, EngineFactory, ParametersParser, KeyDeriver {
    public static final CryptoConfigProvider booleanFlag;
    public static final CryptoConfigProvider urlFlag;
    public static final CryptoConfigProvider longFlag;
    public static final CryptoConfigProvider uploadDelayFlag;
    public static final CryptoConfigProvider cachedLongFlag;
    public static final CryptoConfigProvider batchThresholdFlag;
    public static final CryptoConfigProvider triggerRedactionFlag;
    public static final CryptoConfigProvider ruleFlag;

    /**
     * Final and read by every switch in this class.
     */
    public final int kind;

    public CryptoConfigProvider(int kind) {
        this.kind = kind;
    }

    public CryptoConfigProvider() {
        kind = 2;
        // Every no-arg construction runs the allowlist check with this key.
        AllowlistGuard.check("shared-acceleration-allowlist");
    }

    @Override
    public Object provideValue() {
        // Kinds with no case here, such as 2 and 8, take the default branch and build a fresh
        // parameter set on each call.
        switch (this.kind) {
            case 3: {
                ((ClientFlagsImpl) (ClientFlags) ClientFlagHolder.instance.supplier.get()).getClass();
                boolean enabled = (Boolean) ClientFlagsImpl.flag.get();
                return new Boolean(enabled);
            }
            case 4: {
                List list2 = FlagList.entries;
                ((LongFlag) LongFlagHolder.instance.get()).getClass();
                return (String) LongFlag.factory.createString("measurement.upload.url", 78, "https://app-measurement.com/a").get();
            }
            case 5: {
                List list3 = FlagList.entries;
                ((LongFlag) LongFlagHolder.instance.get()).getClass();
                return (Long) LongFlag.factory.createLong("measurement.sgtm.batch.long_queuing_threshold", 240000L, 40).get();
            }
            case 6: {
                List list4 = FlagList.entries;
                ((LongFlag) LongFlagHolder.instance.get()).getClass();
                return (Long) LongFlag.factory.createLong("measurement.upload.initial_upload_delay_time", 15000L, 64).get();
            }
            case 7: {
                List list5 = FlagList.entries;
                ((StringFlag) StringFlagHolder.instance.get()).getClass();
                return (Long) StringFlag.factory.createLong("measurement.test.cached_long_flag", -1L, 1).get();
            }
            case 9: {
                List list7 = FlagList.entries;
                ((LongFlag) LongFlagHolder.instance.get()).getClass();
                // The Long result is narrowed to int with a plain cast, so this kind yields an
                // Integer where the other numeric kinds yield a Long.
                return Integer.valueOf((int) ((Long) LongFlag.factory.createLong("measurement.rb.attribution.max_trigger_uris_queried_at_once", 0L, 25).get()).longValue());
            }
            case 10: {
                List list8 = FlagList.entries;
                ((AttributionFlagsImpl) (AttributionFlags) AttributionFlagHolder.instance.supplier.get()).getClass();
                // Returns the stored Boolean as it is, while kind 3 unwraps it and wraps it again
                // in a new Boolean.
                return (Boolean) AttributionFlagsImpl.flag.get();
            }
            case 11: {
                List list9 = FlagList.entries;
                ((RuleFlags) RuleFlagHolder.instance.get()).getClass();
                return (Boolean) RuleFlags.factory.createBoolean("measurement.rb.attribution.enable_trigger_redaction", true, 7).get();
            }
            default: {
                // Collects six parameter objects. Two come from AesParametersBuilder, with key
                // sizes 16 and 32. Two come from KeyParams. One is a ChaChaKeyProto with the PLAIN
                // variant, and one is a SIV set with key size 64. Any equal entries would collapse
                // into one because a HashSet is used.
                HashSet hashSet = new HashSet<>();
                AesParametersBuilder aesBuilder = AesParameters.builder();
                aesBuilder.useDefaultIvSize();
                aesBuilder.setKeySize(16);
                aesBuilder.useDefaultTagSize();
                AesVariant aesVariant = AesVariant.DEFAULT;
                aesBuilder.variant = aesVariant;
                hashSet.add(aesBuilder.build());
                AesParametersBuilder aesBuilder2 = AesParameters.builder();
                aesBuilder2.useDefaultIvSize();
                aesBuilder2.setKeySize(32);
                aesBuilder2.useDefaultTagSize();
                aesBuilder2.variant = aesVariant;
                hashSet.add(aesBuilder2.build());
                GrpcClient ctrBuilder = KeyParams.builder();
                // First KeyParams set: AES key 16, HMAC key 32, tag 16, IV 16. The second set
                // differs only in AES key 32 and tag 32.
                ctrBuilder.setAesKeySize(16);
                ctrBuilder.setHmacKeySize(32);
                ctrBuilder.setTagSize(16);
                ctrBuilder.setIvSize(16);
                // This hash type and output variant are shared by both KeyParams builders below.
                HashType hashType = HashType.STANDARD;
                ctrBuilder.hashType = hashType;
                OutputVariant variant = OutputVariant.DEFAULT;
                ctrBuilder.variant = variant;
                hashSet.add(ctrBuilder.build());
                GrpcClient ctrBuilder2 = KeyParams.builder();
                ctrBuilder2.setAesKeySize(32);
                ctrBuilder2.setHmacKeySize(32);
                ctrBuilder2.setTagSize(32);
                ctrBuilder2.setIvSize(16);
                ctrBuilder2.hashType = hashType;
                ctrBuilder2.variant = variant;
                hashSet.add(ctrBuilder2.build());
                hashSet.add(new ChaChaKeyProto(OutputVariant.PLAIN));
                SivParametersBuilder sivBuilder = SivKeyParameters.builder();
                sivBuilder.setKeySize(64);
                // The SIV entry uses the EXTENDED hash type, not the STANDARD type the KeyParams
                // entries use.
                sivBuilder.hashType = HashType.EXTENDED;
                hashSet.add(sivBuilder.build());
                // Wrapped read-only, so callers cannot add to or remove from the returned set.
                return Collections.unmodifiableSet(hashSet);
            }
        }
    }

    static {
        // Each shared instance is bound to one flag kind, so calling provideValue on it returns a
        // flag value, not the parameter set.
        booleanFlag = new CryptoConfigProvider(3);
        urlFlag = new CryptoConfigProvider(4);
        longFlag = new CryptoConfigProvider(5);
        uploadDelayFlag = new CryptoConfigProvider(6);
        cachedLongFlag = new CryptoConfigProvider(7);
        batchThresholdFlag = new CryptoConfigProvider(9);
        triggerRedactionFlag = new CryptoConfigProvider(10);
        ruleFlag = new CryptoConfigProvider(11);
    }

    /**
     * A null cipher becomes a GeneralSecurityException, and so does an IllegalStateException from
     * get(), with its cause kept. Callers therefore handle one checked exception type.
     */
    public static Cipher currentCipher() throws GeneralSecurityException {
        try {
            Cipher cipher = (Cipher) LongFlagHolderCipher.cipher.get();
            if (cipher != null) {
                return cipher;
            }
            throw new GeneralSecurityException("AES GCM SIV cipher is invalid.");
        } catch (IllegalStateException e) {
            throw new GeneralSecurityException("AES GCM SIV cipher is not available or is invalid.", e);
        }
    }

    @Override
    public Object getSignature(String str, Provider provider) throws NoSuchAlgorithmException {
        // With no provider, Signature.getInstance takes the highest-priority installed provider
        // that supports the algorithm. Otherwise only the given provider is asked, and
        // NoSuchAlgorithmException propagates either way.
        if (provider == null) {
            return Signature.getInstance(str);
        }
        return Signature.getInstance(str, provider);
    }

    /**
     * Builds a registry and starts a new daemon thread on each call. The thread's dispatcher
     * shares the registry's reference queue and reference set. As a daemon, the thread does not
     * keep the JVM running.
     */
    @Override
    public Object createCleaner(GrpcClient grpcClient) {
        CleanerRegistry cleaner = new CleanerRegistry();
        DeferredTask task = new DeferredTask(10);
        ReferenceQueue queue = cleaner.queue;
        Set references = cleaner.references;
        // The first reference is added to the set and tied to the same queue before the dispatcher
        // thread starts reading them.
        references.add(new CleanerReference(cleaner, queue, references, task));
        Thread thread = new Thread(new TaskDispatcher3(26, queue, references), "MlKitCleaner");
        thread.setDaemon(true);
        thread.start();
        return cleaner;
    }

    @Override
    public KeyProto parseKey(ServiceHolder serviceHolder) throws GeneralSecurityException {
        // A wrong type URL is rejected with an unchecked IllegalArgumentException. Bad contents
        // get a GeneralSecurityException instead.
        if (!((String) serviceHolder.prefs).equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
        }
        try {
            com.google.android.gms.internal.firebase_auth_api.r aeadKey = com.google.android.gms.internal.firebase_auth_api.r.t((zzakb) serviceHolder.key,
                    EmptyExtensions.INSTANCE);
            // The outer message and both nested parts must each report version 0. Any non-zero
            // version stops parsing before sizes or bytes are read.
            if (aeadKey.s() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            if (aeadKey.x().s() != 0) {
                throw new GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted");
            }
            if (aeadKey.y().t() != 0) {
                throw new GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted");
            }
            // Sizes and hash type are copied from the parsed message's nested parts. The variant
            // is the exception: it comes from the holder's output prefix type.
            GrpcClient builder = KeyParams.builder();
            builder.setAesKeySize(aeadKey.x().y().c());
            builder.setHmacKeySize(aeadKey.y().A().c());
            builder.setIvSize(aeadKey.x().x().s());
            builder.setTagSize(aeadKey.y().z().s());
            builder.hashType = KeyConverter.toHashType(aeadKey.y().z().v());
            builder.variant = KeyConverter.toVariant((OutputPrefixType) serviceHolder.queue);
            KeyParams keyParams = builder.build();
            ComponentKey componentKey = new ComponentKey();
            componentKey.aesKeyBytes = null;
            componentKey.hmacKeyBytes = null;
            componentKey.idRequirement = null;
            componentKey.parameters = keyParams;
            byte[] aesKey = aeadKey.x().y().s();
            componentKey.aesKeyBytes = new SecretKeyBytes(KeyBytes.copyOf(aesKey));
            byte[] hmacKey = aeadKey.y().A().s();
            componentKey.hmacKeyBytes = new SecretKeyBytes(KeyBytes.copyOf(hmacKey));
            componentKey.idRequirement = (Integer) serviceHolder.value;
            return componentKey.build();
        } catch (zzamd unused) {
            throw new GeneralSecurityException("Parsing AesCtrHmacAeadKey failed");
        }
    }

    /**
     * Kind 12 serializes an EnvelopeKey as REMOTE material. Every other kind casts the argument to
     * HmacKeyModel, so passing the other key type throws ClassCastException.
     */
    @Override
    public ServiceHolder serializeKey(KeyProto keyProto) throws GeneralSecurityException {
        switch (this.kind) {
            case 12: {
                EnvelopeKey envelopeKey = (EnvelopeKey) keyProto;
                ProtoBuilder keyBuilder = com.google.android.gms.internal.firebase_auth_api.e1.v();
                com.google.android.gms.internal.firebase_auth_api.f1 envelopeParams = EnvelopeConverter.toProtoParameters(envelopeKey.parameters);
                keyBuilder.ensureMutable();
                com.google.android.gms.internal.firebase_auth_api.e1.u((com.google.android.gms.internal.firebase_auth_api.e1) keyBuilder.message,
                        envelopeParams);
                return ServiceHolder.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey",
                        ((com.google.android.gms.internal.firebase_auth_api.e1) keyBuilder.build()).a(), KeyMaterialType.REMOTE,
                        EnvelopeConverter.toOutputPrefix(envelopeKey.parameters.variant), envelopeKey.idRequirement);
            }
            default: {
                HmacKeyModel hmacKey = (HmacKeyModel) keyProto;
                ProtoBuilder keyBuilder = com.google.android.gms.internal.firebase_auth_api.o0.x();
                HmacParams params = hmacKey.parameters;
                ProtoBuilder paramsBuilder = com.google.android.gms.internal.firebase_auth_api.q0.w();
                // Tag size and hash type go into a nested parameters message. That message is
                // built and set on the key builder before the key bytes are added.
                int tagSize = params.tagSize;
                paramsBuilder.ensureMutable();
                com.google.android.gms.internal.firebase_auth_api.q0.t((com.google.android.gms.internal.firebase_auth_api.q0) paramsBuilder.message,
                        tagSize);
                zzwh hashType = (zzwh) HmacConverter.HASH_TYPES.toProto(params.hashType);
                paramsBuilder.ensureMutable();
                com.google.android.gms.internal.firebase_auth_api.q0.u((com.google.android.gms.internal.firebase_auth_api.q0) paramsBuilder.message,
                        hashType);
                com.google.android.gms.internal.firebase_auth_api.q0 protoParams = (com.google.android.gms.internal.firebase_auth_api.q0) paramsBuilder.build();
                keyBuilder.ensureMutable();
                com.google.android.gms.internal.firebase_auth_api.o0.w((com.google.android.gms.internal.firebase_auth_api.o0) keyBuilder.message,
                        protoParams);
                // The model's key bytes are wrapped over their full length, from offset 0 to the
                // array length, as the serialized key value.
                byte[] keyBytes = ((KeyBytes) hmacKey.keyBytes.bytes).toByteArray();
                zzakb keyValue = zzakb.f(keyBytes, 0, keyBytes.length);
                keyBuilder.ensureMutable();
                com.google.android.gms.internal.firebase_auth_api.o0.v((com.google.android.gms.internal.firebase_auth_api.o0) keyBuilder.message,
                        keyValue);
                // The output prefix and the id requirement both come from the model. The material
                // type is SYMMETRIC, while the envelope branch uses REMOTE.
                return ServiceHolder.create("type.googleapis.com/google.crypto.tink.HmacKey",
                        ((com.google.android.gms.internal.firebase_auth_api.o0) keyBuilder.build()).a(), KeyMaterialType.SYMMETRIC,
                        HmacConverter.toOutputPrefix(hmacKey.parameters.variant), hmacKey.idRequirement);
            }
        }
    }

    /**
     * Kind 14 parses GCM-SIV parameters, and every other kind parses ECIES parameters. The default
     * label is written first, but switch order does not change which branch runs. Both branches
     * reject a mismatched type URL with IllegalArgumentException and wrap parse failures with the
     * cause kept.
     */
    @Override
    public SerializedKey parseParameters(IndexedFlag indexedFlag) throws GeneralSecurityException {
        switch (this.kind) {
            default:
                String str = (String) indexedFlag.typeUrl;
                if (!str.equals("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey")) {
                    throw new IllegalArgumentException(HashUtils.concat("Wrong type URL in call to EciesProtoSerialization.parseParameters: ", str));
                }
                com.google.android.gms.internal.firebase_auth_api.i0 eciesFormat;
                try {
                    eciesFormat = com.google.android.gms.internal.firebase_auth_api.i0.s((zzakb) indexedFlag.value, EmptyExtensions.INSTANCE);
                } catch (zzamd e) {
                    throw new GeneralSecurityException("Parsing EciesParameters failed: ", e);
                }
                // The result combines the holder's output prefix type with a nested part of the
                // parsed format.
                return EciesConverter.fromProto((OutputPrefixType) indexedFlag.outputPrefix, eciesFormat.v());
            case 14:
                String str2 = (String) indexedFlag.typeUrl;
                if (str2.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    try {
                        com.google.android.gms.internal.firebase_auth_api.c0 gcmSivFormat = com.google.android.gms.internal.firebase_auth_api.c0.t((zzakb) indexedFlag.value,
                                EmptyExtensions.INSTANCE);
                        // Only version 0 is accepted. The key size then comes from the parsed
                        // format and the variant from the holder's output prefix type.
                        if (gcmSivFormat.v() != 0) {
                            throw new GeneralSecurityException("Only version 0 parameters are accepted");
                        }
                        CodecEntry codecEntry = GcmSivParameters.builder();
                        codecEntry.setKeySize(gcmSivFormat.s());
                        codecEntry.variant = GcmSivConverter.toVariant((OutputPrefixType) indexedFlag.outputPrefix);
                        return codecEntry.build();
                    } catch (zzamd e) {
                        throw new GeneralSecurityException("Parsing AesGcmSivParameters failed: ", e);
                    }
                }
                throw new IllegalArgumentException(HashUtils.concat("Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: ", str2));
        }
    }

    /**
     * The size check runs before the FIPS check, so a key whose size is not 32 is reported as the
     * wrong size even where the FIPS check would also fail.
     */
    @Override
    public Object createAesCmac(KeyProto keyProto) throws GeneralSecurityException {
        CmacKey cmacKey = (CmacKey) keyProto;
        if (cmacKey.parameters.keySize != 32) {
            throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
        }
        if (!zzjd$zza.ALGORITHM_NOT_FIPS.a()) {
            throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode.");
        }
        // The preferred provider is tried first; if it fails, the built-in CmacMac is used with the
        // same key.
        Provider provider = SecurityProviders.preferred();
        if (provider != null) {
            try {
                return CmacMac.create(cmacKey, provider);
            } catch (GeneralSecurityException unused) {
                // falls back to the default implementation below
            }
        }
        return new CmacMac(cmacKey);
    }
}
