/*
 * Serves several callback roles in one class, with type choosing the behaviour where a method
 * depends on it. zza reads a measurement configuration flag for types 3 to 11 and a feature flag
 * for every other type. createPrimitive builds a cipher primitive for type 15 and an HMAC
 * primitive otherwise. The other methods ignore type: they map numbers to an enum constant, cast
 * values to byte arrays, parse ECIES public keys and HPKE parameters from proto data, filter
 * Bundles in a task continuation and export ChaCha20-Poly1305 keys.
 */
package app.core;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.internal.firebase_auth_api.zzakb;
import com.google.android.gms.internal.firebase_auth_api.zzamd;
import com.google.android.gms.internal.firebase_auth_api.zzjd;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Permet de fournir une valeur de flag
 */
public final class FlagValueProvider implements NumberLookup, SuccessContinuation, KeyFormat, KeyManager, KeyTemplate, KeyDeriver, ValueTransform, FlagSource {

    /**
     * Shared instances, one per type read by zza. Type 2 has no instance here and, like 1 and 12,
     * falls to zza's default branch.
     */
    public static final FlagValueProvider defaultProvider = new FlagValueProvider(1);
    public static final FlagValueProvider cachedEventsFlag = new FlagValueProvider(3);
    public static final FlagValueProvider backoffCodesFlag = new FlagValueProvider(4);
    public static final FlagValueProvider uploadIntervalFlag = new FlagValueProvider(5);
    public static final FlagValueProvider retryCountFlag = new FlagValueProvider(6);
    public static final FlagValueProvider doubleFlag = new FlagValueProvider(7);
    public static final FlagValueProvider authorityFlag = new FlagValueProvider(8);
    public static final FlagValueProvider notifyTriggerFlag = new FlagValueProvider(9);
    public static final FlagValueProvider intFlag = new FlagValueProvider(10);
    public static final FlagValueProvider booleanFlag = new FlagValueProvider(11);
    public static final FlagValueProvider fallbackFlag = new FlagValueProvider(12);

    /**
     * Selects the branch in zza and createPrimitive and never changes after construction.
     */
    public final int type;

    public FlagValueProvider(int type) {
        this.type = type;
    }

    /**
     * The context is not stored; only type 13 is kept, which takes the default branch in both
     * switches.
     */
    public FlagValueProvider(ServiceContext context) {
        this.type = 13;
    }

    /**
     * Both arguments are ignored and type is fixed at 19, which also takes both default branches.
     */
    public FlagValueProvider(KeyContext context, int i) {
        this.type = 19;
    }

    @Override
    public Object forNumber(int i) {
        // Numbers the lookup does not know map to UNRECOGNIZED instead of null.
        dramerex.yw value = dramerex.yw.a(i);
        return value == null ? dramerex.yw.UNRECOGNIZED : value;
    }

    @Override
    public Object apply(Object input) {
        // This is only a cast: input that is not a byte[] throws ClassCastException, and null
        // passes through.
        return (byte[]) input;
    }

    @Override
    public CryptoKey parsePublicKey(ProtoKeyData keyData)
            throws GeneralSecurityException {
        String typeUrl = (String) keyData.typeUrl;
        Integer outputPrefixId = (Integer) keyData.idRequirement;
        // A wrong type URL throws IllegalArgumentException here, outside the try, so it is not
        // turned into GeneralSecurityException.
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey")) {
            throw new IllegalArgumentException(
                    HashUtils.concat(
                            "Wrong type URL in call to EciesProtoSerialization.parsePublicKey: ",
                            typeUrl));
        }
        try {
            com.google.android.gms.internal.firebase_auth_api.l0 proto =
                    com.google.android.gms.internal.firebase_auth_api.l0.u((zzakb) keyData.value, ExtensionRegistry.EMPTY);
            // Any nonzero t() is rejected. The catch below does not take this
            // GeneralSecurityException, so it reaches the caller with its own message.
            if (proto.t() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            EciesParameters eciespubPubParameter = EciesProtoConverter.fromProto((OutputPrefixType) keyData.outputPrefixType, proto.y());
            // X25519 keys use a single coordinate, so s() must report c() of 0 and only the bytes
            // of C() are copied into the key.
            if (eciespubPubParameter.curveType.equals(CurveType.X25519)) {
                if (proto.s().c() != 0) {
                    throw new GeneralSecurityException(
                            "Y must be empty for X25519 points");
                }
                return EciesPublicKey.forX25519(
                        eciespubPubParameter,
                        KeyBytes.copyOf(proto.C().s()),
                        outputPrefixId);
            } else {
                // Other curves build an ECPoint whose x comes from C() and whose y comes from s(),
                // both read as unsigned big integers.
                return EciesPublicKey.forNistCurve(
                        eciespubPubParameter,
                        new ECPoint(
                                BigIntegerUtils.toUnsignedBigInteger(proto.C().s()),
                                BigIntegerUtils.toUnsignedBigInteger(proto.s().s())),
                        outputPrefixId);
            }

        } catch (zzamd | IllegalArgumentException e) {
            // Proto parse errors and IllegalArgumentException raised during conversion are
            // rethrown here without their cause.
            throw new GeneralSecurityException("Parsing EcdsaPublicKey failed");
        }
    }

    @Override
    public KeyParameters parseParameters(ProtoParametersData keyTemplate)
            throws GeneralSecurityException {
        String typeUrl = (String) keyTemplate.typeUrl;
        // The URL check throws IllegalArgumentException; only the parse step below becomes
        // GeneralSecurityException, and it keeps its cause.
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.HpkePrivateKey")) {
            throw new IllegalArgumentException(
                    HashUtils.concat("Wrong type URL in call to HpkeProtoSerialization.parseParameters: ", typeUrl));
        }
        com.google.android.gms.internal.firebase_auth_api.r0 protoParams;
        try {
            protoParams = com.google.android.gms.internal.firebase_auth_api.r0.s((zzakb) keyTemplate.value, ExtensionRegistry.EMPTY);
        } catch (zzamd e) {
            throw new GeneralSecurityException("Parsing HpkeParameters failed: ", e);
        }
        // Conversion uses the template's output prefix type and v() of the parsed proto.
        return HpkeParamsConverter.fromProto((OutputPrefixType) keyTemplate.outputPrefixType, protoParams.v());
    }

    @Override
    public Task then(Object input) {
        BaseBundle bundle = (Bundle) input;
        int rpcState = Rpc.h;
        // A Bundle holding the google.messenger key resolves to null. Any other Bundle, or null,
        // is returned unchanged as an already completed task.
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(bundle);
    }

    @Override
    public Object zza() {
        switch (type) {
            case 3: {
                List flagList = MeasurementFlags.ALL;
                ((ServiceFlags) ServiceFlagsHolder.INSTANCE.get()).getClass();
                // The getClass call above throws NullPointerException if the holder yields null;
                // after that, the named flag is read and cast to String.
                return (String) ServiceFlags.factory.stringFlag("measurement.edpb.events_cached_in_no_data_mode", 14, "_f,_v,_cmp").get();
            }
            case 4: {
                List flagList = MeasurementFlags.ALL;
                ((ServiceFlags) ServiceFlagsHolder.INSTANCE.get()).getClass();
                return (String) ServiceFlags.factory.stringFlag("measurement.sgtm.upload.backoff_http_codes", 45, "404,429,503,504").get();
            }
            case 5: {
                List flagList = MeasurementFlags.ALL;
                ((ServiceFlags) ServiceFlagsHolder.INSTANCE.get()).getClass();
                return (Long) ServiceFlags.factory.longFlag("measurement.upload.window_interval", 3600000L, 79).get();
            }
            case 6: {
                List flagList = MeasurementFlags.ALL;
                ((ServiceFlags) ServiceFlagsHolder.INSTANCE.get()).getClass();
                // The long flag is narrowed with an int cast, so values outside int range wrap; 6L
                // gives 6.
                return (int) ((Long) ServiceFlags.factory.longFlag("measurement.upload.retry_count", 6L, 76).get()).longValue();
            }
            case 7: {
                List flagList = MeasurementFlags.ALL;
                ((TestFlags) TestFlagsHolder.INSTANCE.get()).getClass();
                // The double flag is created lazily in slot 2 of the cache's atomic array, which
                // is shared across threads.
                FlagCache cache = TestFlags.cache;
                AtomicReferenceArray slots = (AtomicReferenceArray) cache.slots;
                com.google.android.gms.internal.measurement.o1 flag = (com.google.android.gms.internal.measurement.o1) slots.get(2);
                if (flag == null) {
                    FlagStore store = (FlagStore) ((SourceHolder) cache.source).value;
                    flag = new DoubleFlag("measurement.test.double_flag", store);
                    do {
                        // compareAndSet installs this flag only while the slot is still empty, and
                        // on success its value is returned at once.
                        if (slots.compareAndSet(2, null, flag)) {
                            return (Double) flag.get();
                        }
                    } while (slots.get(2) == null);
                    // When another thread filled the slot first, its flag is read back and used,
                    // so all callers share one instance.
                    flag = (com.google.android.gms.internal.measurement.o1) slots.get(2);
                    flag.getClass();
                }
                return (Double) flag.get();
            }
            case 8: {
                List flagList = MeasurementFlags.ALL;
                ((ServiceFlags) ServiceFlagsHolder.INSTANCE.get()).getClass();
                return (String) ServiceFlags.factory.stringFlag("measurement.rb.attribution.uri_authority", 56, "google-analytics.com")
                        .get();
            }
            case 9: {
                List flagList = MeasurementFlags.ALL;
                ((ServiceFlags) ServiceFlagsHolder.INSTANCE.get()).getClass();
                return (Boolean) ServiceFlags.factory.booleanFlag("measurement.config.notify_trigger_uris_on_backgrounded", true, 31).get();
            }
            case 10: {
                List flagList = MeasurementFlags.ALL;
                ((LimitFlagsImpl) (LimitFlags) LimitFlagsHolder.INSTANCE.supplier.get()).getClass();
                // Same int narrowing as type 6.
                return (int) ((Long) LimitFlagsImpl.flag.get()).longValue();
            }
            case 11: {
                List flagList = MeasurementFlags.ALL;
                ((ConfigFlagsImpl) (ConfigFlags) ConfigFlagsHolder.INSTANCE.supplier.get()).getClass();
                return (Boolean) ConfigFlagsImpl.flag.get();
            }
            // Every type without its own case, including 1, 2, 12, 13 and 19, returns this feature
            // flag boxed as a new Boolean.
            default: {
                ((FeatureFlagsImpl) (FeatureFlags) FeatureFlagsHolder.INSTANCE.supplier.get()).getClass();
                boolean booleanValue = (Boolean) FeatureFlagsImpl.flag.get();
                return new Boolean(booleanValue);
            }
        }
    }

    @Override
    public Object createPrimitive(CryptoKey ae) throws GeneralSecurityException {
        switch (type) {
            case 15: {
                CipherKey aesGCMSivKey = (CipherKey) ae;
                // Parameters are validated before the key bytes are read, so invalid parameters
                // throw before any primitive exists.
                CipherChecks.validate(aesGCMSivKey.parameters);
                return new CipherPrimitive(
                        ((KeyBytes) aesGCMSivKey.secret.bytes).toByteArray(), aesGCMSivKey.outputPrefix);
            }
            default: {
                HmacKey hmacKey = (HmacKey) ae;
                HmacPrimitive primitive = new HmacPrimitive(hmacKey);
                // The HMAC primitive is already built but is returned only when this check passes;
                // otherwise GeneralSecurityException is thrown.
                if (!zzjd.zza.ALGORITHM_REQUIRES_BORINGCRYPTO.a()) {
                    throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                }
                return primitive;
            }
        }
    }

    @Override
    public ProtoKeyData exportKey(CryptoKey ae) throws GeneralSecurityException {
        ChaChaKey key = (ChaChaKey) ae;
        ProtoBuilder keyProtoBuilder = com.google.android.gms.internal.firebase_auth_api.f0.v();
        byte[] keyValue = ((KeyBytes) key.secret.bytes).toByteArray();
        // The whole secret array, from offset 0 to its length, is copied into a byte string.
        zzakb keyString = zzakb.f(keyValue, 0, keyValue.length);
        // copyOnWrite comes before the key is set, so the change does not touch a message already
        // built from this builder.
        keyProtoBuilder.copyOnWrite();
        com.google.android.gms.internal.firebase_auth_api.f0.u(
                (com.google.android.gms.internal.firebase_auth_api.f0) keyProtoBuilder.instance, keyString);
        // The exported data pairs the ChaCha20-Poly1305 type URL and the serialized proto with
        // SYMMETRIC material, a prefix derived from the key's variant, and the key's
        // idRequirement.
        return ProtoKeyData.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key",
                ((com.google.android.gms.internal.firebase_auth_api.f0) keyProtoBuilder.build()).a(),
                KeyOutputFormat.SYMMETRIC, PrefixConverter.toOutputPrefix(key.parameters.variant),
                key.idRequirement);
    }
}
