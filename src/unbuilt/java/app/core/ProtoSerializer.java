/*
 * Groups several unrelated behaviours in one class, picked per method and, in some methods, by the
 * constructor's kind. The static instances feed provideValue, which reads one measurement or
 * feature flag per kind. createPrimitive and extractBytes also branch on kind. The remaining
 * methods ignore kind and convert Tink key material: parseKey reads an ECIES private key,
 * parseParameters reads ChaCha20Poly1305 parameters, serializeParameters writes KMS AEAD
 * parameters, and serializeKey writes an HPKE private key. createCleaner wraps the CleanerService
 * obtained from a client.
 */
package app.core;

import com.google.android.gms.internal.firebase_auth_api.d1;
import com.google.android.gms.internal.firebase_auth_api.g0;
import com.google.android.gms.internal.firebase_auth_api.k0;
import com.google.android.gms.internal.firebase_auth_api.l0;
import com.google.android.gms.internal.firebase_auth_api.t0;
import com.google.android.gms.internal.firebase_auth_api.u0;
import com.google.android.gms.internal.firebase_auth_api.zzakb;
import com.google.android.gms.internal.firebase_auth_api.zzamd;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;
import java.util.List;

public final class ProtoSerializer implements KeyFormat, KeyManager, KeySerializer, KeyParser, KeyHandler, KeyDeriver, KeyTemplate, CleanerFactory {
    /**
     * Each constant fixes the kind for one provideValue branch. featureFlag's 12 has no case of
     * its own and lands in the default branch.
     */
    public static final ProtoSerializer stringFlag = new ProtoSerializer(3);
    public static final ProtoSerializer retryIntervalFlag = new ProtoSerializer(4);
    public static final ProtoSerializer uploadIntervalFlag = new ProtoSerializer(5);
    public static final ProtoSerializer maxQueueTimeFlag = new ProtoSerializer(6);
    public static final ProtoSerializer maxIdsFlag = new ProtoSerializer(7);
    public static final ProtoSerializer attributionUriFlag = new ProtoSerializer(8);
    public static final ProtoSerializer notifyDelayFlag = new ProtoSerializer(9);
    public static final ProtoSerializer booleanFlag = new ProtoSerializer(10);
    public static final ProtoSerializer featureFlag = new ProtoSerializer(12);
    /**
     * Selects the branch in provideValue, createPrimitive and extractBytes. In createPrimitive, 15
     * picks RegisteredPrimitive and every other value the default primitive. In provideValue, any
     * value outside 3 to 10 reads the feature flag.
     */
    public final int kind;

    public ProtoSerializer(int i) {
        this.kind = i;
    }

    @Override // app.core.KeyTemplate
    public Object createPrimitive(KeyProto keyProto) throws GeneralSecurityException {
        int kind = this.kind;
        ProtoKeyHolder holder = (ProtoKeyHolder) keyProto;
        switch (kind) {
            case 15: {
                SecretAccess access = SecretAccess.INSTANCE;
                ServiceHolder serialization = holder.serialization;
                // Access is checked before any key material is read.
                ProtoKeyHolder.checkAccess(serialization, access);
                // The parse, validate and prefixFor steps all run before the wrapper is created,
                // so any failure in them aborts the call without returning a wrapper.
                RegisteredPrimitive primitive = (RegisteredPrimitive) PrimitiveRegistry.INSTANCE.getManager(RegisteredPrimitive.class, (String) serialization.prefs).parse((zzakb) serialization.key);
                PrefixType prefixType = (PrefixType) serialization.queue;
                OutputPrefixUtil.validate(prefixType);
                OutputPrefixUtil.prefixFor(prefixType, (Integer) serialization.value).toBytes();
                return new PrimitiveWrapper();
            }
            default: {
                SecretAccess access = SecretAccess.INSTANCE;
                ServiceHolder serialization = holder.serialization;
                ProtoKeyHolder.checkAccess(serialization, access);
                DefaultRegisteredPrimitive primitive = (DefaultRegisteredPrimitive) PrimitiveRegistry.INSTANCE.getManager(DefaultRegisteredPrimitive.class, (String) serialization.prefs).parse((zzakb) serialization.key);
                PrefixType prefixType = (PrefixType) serialization.queue;
                OutputPrefixUtil.validate(prefixType);
                OutputPrefixUtil.prefixFor(prefixType, (Integer) serialization.value).toBytes();
                return new DefaultPrimitiveWrapper();
            }
        }
    }

    @Override // app.core.KeyManager
    public Object extractBytes(Object obj) {
        // Both branches just cast, so input that is not a byte[] throws ClassCastException
        // whatever the kind.
        switch (this.kind) {
            case 2:
                return (byte[]) obj;
            default:
                return (byte[]) obj;
        }
    }

    @Override // app.core.KeySerializer
    public KeyProto parseKey(ServiceHolder serviceHolder) throws GeneralSecurityException {
        String str = (String) serviceHolder.prefs;
        Integer num = (Integer) serviceHolder.value;
        // This check sits outside the try, so a wrong type URL escapes as IllegalArgumentException
        // rather than GeneralSecurityException.
        if (!str.equals("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey")) {
            throw new IllegalArgumentException(HashUtils.concat("Wrong type URL in call to EciesProtoSerialization.parsePrivateKey: ", str));
        }
        try {
            k0 privateKeyProto = k0.t((zzakb) serviceHolder.key, ExtensionRegistryHolder.EMPTY);
            // Both the private key proto and its embedded public key proto must report version 0.
            if (privateKeyProto.s() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            l0 publicKeyProto = privateKeyProto.y();
            if (publicKeyProto.t() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            EciesParams params = EciesParamsParser.parse((PrefixType) serviceHolder.queue, publicKeyProto.y());
            // For RAW_KEY, the public and private bytes are copied as they are. For any other
            // curve type, the public key is rebuilt as an ECPoint from the C() and s() byte
            // strings, and the private key becomes a scalar, all via toUnsignedBigInteger.
            if (params.curveType.equals(CurveType.RAW_KEY)) {
                EciesPublicKey publicKey = EciesPublicKey.fromBytes(params, KeyBytes.copyFrom(publicKeyProto.C().s()), num);
                byte[] privateBytes = privateKeyProto.z().s();
                return EciesPrivateKey.fromBytes(publicKey, new SecretBytes(KeyBytes.copyFrom(privateBytes)));
            }
            EciesPublicKey publicKey = EciesPublicKey.fromPoint(params, new ECPoint(BigIntegerUtils.toUnsignedBigInteger(publicKeyProto.C().s()), BigIntegerUtils.toUnsignedBigInteger(publicKeyProto.s().s())), num);
            BigInteger integer = BigIntegerUtils.toUnsignedBigInteger(privateKeyProto.z().s());
            return EciesPrivateKey.fromScalar(publicKey, new SecretBigInteger(integer));
        } catch (zzamd | IllegalArgumentException unused) {
            throw new GeneralSecurityException("Parsing EcdsaPrivateKey failed");
        }
    }

    @Override // app.core.KeyDeriver
    public IndexedFlag serializeParameters(SerializedKey serializedKey) throws GeneralSecurityException {
        KmsAeadParams params = (KmsAeadParams) serializedKey;
        PrefixType prefixType = KmsVariantMapper.toPrefixType(params.variant);
        AuthProtoBuilder builder = d1.t();
        String keyUri = params.keyUri;
        // Every write to builder.instance follows builder.copyOnWrite(), here and in serializeKey;
        // keep that pairing when adding fields.
        builder.copyOnWrite();
        d1.u((d1) builder.instance, keyUri);
        // The serialized message holds only the key URI. The variant travels separately as the
        // prefix type.
        return IndexedFlag.create("type.googleapis.com/google.crypto.tink.KmsAeadKey", prefixType, ((d1) builder.build()).a());
    }

    @Override // app.core.CleanerFactory
    public Object createCleaner(GrpcClient grpcClient) {
        return new ServiceCleaner(grpcClient.get(CleanerService.class));
    }

    @Override // app.core.KeyParser
    public SerializedKey parseParameters(IndexedFlag indexedFlag) throws GeneralSecurityException {
        String str = (String) indexedFlag.typeUrl;
        if (!str.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException(HashUtils.concat("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: ", str));
        }
        try {
            // Parsing checks that the payload is a well-formed parameters message.
            // ChaCha20Poly1305Params takes only the variant, which comes from the prefix type.
            g0.s((zzakb) indexedFlag.payload, ExtensionRegistryHolder.EMPTY);
        } catch (zzamd e) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e);
        }
        ChaChaVariant variant = ChaChaVariantMapper.fromPrefixType((PrefixType) indexedFlag.prefixType);
        return new ChaCha20Poly1305Params(variant);
    }

    @Override // app.core.KeyFormat
    public Object provideValue() {
        switch (this.kind) {
            case 3:
                List list = FlagList.ALL;
                ((StringFlags) ((StringFlagSource) StringFlagHolder.INSTANCE.supplier.get())).getClass();
                return (String) StringFlags.VALUE.get();
            case 4:
                List list2 = FlagList.ALL;
                ((LongFlag) LongFlagHolder.SUPPLIER.get()).getClass();
                // longFlag takes the flag name, the default value and a further number. Here the
                // default is 600000.
                return (Long) LongFlag.FACTORY.longFlag("measurement.sgtm.upload.retry_interval", 600000L, 51).get();
            case 5:
                List list3 = FlagList.ALL;
                ((LongFlag) LongFlagHolder.SUPPLIER.get()).getClass();
                return (Long) LongFlag.FACTORY.longFlag("measurement.upload.interval", 3600000L, 65).get();
            case 6:
                List list4 = FlagList.ALL;
                ((LongFlag) LongFlagHolder.SUPPLIER.get()).getClass();
                return (Long) LongFlag.FACTORY.longFlag("measurement.upload.max_queue_time", 518400000L, 73).get();
            case 7:
                List list5 = FlagList.ALL;
                ((LongFlag) LongFlagHolder.SUPPLIER.get()).getClass();
                // The long flag is narrowed to int with a plain cast, so the default 50 becomes
                // Integer 50, while a value outside int range would wrap.
                return Integer.valueOf((int) ((Long) LongFlag.FACTORY.longFlag("measurement.experiment.max_ids", 50L, 21).get()).longValue());
            case 8:
                List list6 = FlagList.ALL;
                ((LongFlag) LongFlagHolder.SUPPLIER.get()).getClass();
                // stringFlag takes its arguments in a different order from longFlag: name, number,
                // then the default string.
                return (String) LongFlag.FACTORY.stringFlag("measurement.rb.attribution.uri_path", 58, "privacy-sandbox/register-app-conversion").get();
            case 9:
                List list7 = FlagList.ALL;
                ((LongFlag) LongFlagHolder.SUPPLIER.get()).getClass();
                return Integer.valueOf((int) ((Long) LongFlag.FACTORY.longFlag("measurement.rb.attribution.notify_app_delay_millis", 3000L, 30).get()).longValue());
            case 10:
                List list8 = FlagList.ALL;
                ((BooleanFlags) ((BooleanFlagSource) BooleanFlagHolder.INSTANCE.supplier.get())).getClass();
                return (Boolean) BooleanFlags.VALUE.get();
            default:
                ((FeatureFlags) ((FeatureFlagSource) FeatureFlagHolder.INSTANCE.supplier.get())).getClass();
                // Returns a new Boolean holding the flag's value rather than the read Boolean
                // object itself.
                return new Boolean(((Boolean) FeatureFlags.VALUE.get()).booleanValue());
        }
    }

    @Override // app.core.KeySerializer
    public ServiceHolder serializeKey(KeyProto keyProto) throws GeneralSecurityException {
        HpkePrivateKeyData keyData = (HpkePrivateKeyData) keyProto;
        AuthProtoBuilder builder = t0.x();
        builder.copyOnWrite();
        // Called before the public key and private bytes are set, and takes no value of its own.
        t0.u((t0) builder.instance);
        u0 publicKey = HpkeProtoConverter.toProtoPublicKey(keyData.publicKey);
        builder.copyOnWrite();
        t0.w((t0) builder.instance, publicKey);
        byte[] bytes = ((KeyBytes) keyData.privateKeyBytes.bytes).toByteArray();
        // The private key bytes are wrapped whole, from offset 0 for bytes.length bytes.
        zzakb privateKey = zzakb.f(bytes, 0, bytes.length);
        builder.copyOnWrite();
        t0.v((t0) builder.instance, privateKey);
        // The prefix type comes from the public key's parameter variant, and the id requirement
        // from keyData, tagged as private key material.
        return ServiceHolder.createKey("type.googleapis.com/google.crypto.tink.HpkePrivateKey", ((t0) builder.build()).a(), KeyMaterialKind.PRIVATE_KEY, HpkeProtoConverter.toPrefixType(keyData.publicKey.parameters.variant), keyData.idRequirement());
    }
}
