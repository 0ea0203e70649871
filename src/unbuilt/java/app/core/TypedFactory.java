/*
 * Bundles several unrelated factories in one class whose int selector picks the behaviour of the
 * switch-based methods. zza reads a measurement flag for selectors 3 to 7, 9 and 10, and any other
 * selector reads the max events per day flag. constructPrimitive builds a primitive for selectors
 * 8 and 12 and wraps a legacy key otherwise. parseKey, parseParameters and serializeKey ignore the
 * selector and convert between serialized key data and AES-CMAC keys, AES-GCM parameters and
 * XAES-GCM keys, while the static mergeMaps combines two maps.
 */
package app.core;

import com.google.android.gms.internal.firebase_auth_api.zzakb;
import com.google.android.gms.internal.firebase_auth_api.zzamd;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzbfm;

import java.security.GeneralSecurityException;
import java.util.List;

public final class TypedFactory implements KeyParser, KeyManager, KeyDeriver, ParametersParser, KeyTemplate, ComponentFactory, PrimitiveConstructor {
    /**
     * Each constant's selector picks its zza case, e.g. RECONNECT_MILLIS holds 6 and reads
     * measurement.service_client.reconnect_millis, while MAX_EVENTS_PER_DAY's 11 falls to the
     * default case.
     */
    public static final TypedFactory MAX_PUBLIC_EVENTS_PER_DAY = new TypedFactory(3);
    public static final TypedFactory BLACKLIST_REFRESH_INTERVAL_MILLIS = new TypedFactory(5);
    public static final TypedFactory RECONNECT_MILLIS = new TypedFactory(6);
    public static final TypedFactory FLAG_PRIMARY = new TypedFactory(9);
    public static final TypedFactory FLAG_SECONDARY = new TypedFactory(10);
    public static final TypedFactory MAX_EVENTS_PER_DAY = new TypedFactory(11);
    public static final TypedFactory SGTM_RETRY_MAX_COUNT = new TypedFactory(4);
    public static final TypedFactory MAX_BUNDLES_PER_ITERATION = new TypedFactory(7);

    public final int selector;

    public TypedFactory(int i) {
        this.selector = i;
    }

    /**
     * Returns first unchanged when second is empty; otherwise merged may be replaced by the result
     * of a() when d() is false, g() is called on it, and second's entries are put into it, so the
     * returned object can differ from first.
     */
    public static final zzbfm mergeMaps(Object first, Object second) {
        zzbfm merged = (zzbfm) first;
        zzbfm other = (zzbfm) second;
        if (!other.isEmpty()) {
            if (!merged.d()) {
                merged = merged.a();
            }
            merged.g();
            if (!other.isEmpty()) {
                merged.putAll(other);
            }
        }
        return merged;
    }

    @Override
    public Object constructPrimitive(KeyProto key) throws GeneralSecurityException {
        // Selectors 8 and 12 build directly from typed keys; every other selector, including the
        // flag constants, takes the legacy path, and a key of the wrong class fails its cast with
        // ClassCastException.
        switch (this.selector) {
            case 8:
                return PrimitiveFactory.create((PrimitiveKey) key);
            case 12:
                return XAesGcmFactory.create((XAesGcmKey) key);
            default:
                LegacyProtoKey legacyKey = (LegacyProtoKey) key;
                SecretKeyAccess access = SecretKeyAccess.INSTANCE;
                ServiceHolder serialization = legacyKey.serialization;
                LegacyProtoKey.checkAccess(serialization, access);
                // The key manager is looked up in the global registry by the type URL held in
                // prefs, and builds the raw primitive from the serialized key.
                RawPrimitive primitive = (RawPrimitive) KeyManagerRegistry.GLOBAL
                        .getKeyManager(RawPrimitive.class, (String) serialization.prefs)
                        .getPrimitive((zzakb) serialization.key);
                // The prefix depends on the output prefix type in queue and the ID requirement in
                // value.
                byte[] outputPrefix = OutputPrefix.forType((OutputPrefixType) serialization.queue, (Integer) serialization.value).toByteArray();
                return new LegacyFullPrimitive(primitive, outputPrefix);
        }
    }

    @Override
    public KeyProto parseKey(ServiceHolder serialization) throws GeneralSecurityException {
        // This check sits outside the try, so a wrong type URL surfaces as
        // IllegalArgumentException rather than GeneralSecurityException.
        if (!((String) serialization.prefs).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
        }
        try {
            com.google.android.gms.internal.firebase_auth_api.o keyProto = com.google.android.gms.internal.firebase_auth_api.o.t((zzakb) serialization.key, ExtensionRegistry.EMPTY);
            // Thrown directly, since the catch below covers only zzamd and
            // IllegalArgumentException.
            if (keyProto.s() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // Key size and tag size come from the parsed proto, and the variant comes from the
            // output prefix type in queue.
            KeyBuilder parametersBuilder = AesCmacParameters.builder();
            parametersBuilder.setKeySize(keyProto.y().c());
            parametersBuilder.setTagSize(keyProto.x().s());
            parametersBuilder.config = AesCmacVariants.fromOutputPrefix((OutputPrefixType) serialization.queue);
            AesCmacParameters parameters = parametersBuilder.buildParameters();
            KeyBuilder keyBuilder = new KeyBuilder(4);
            keyBuilder.keyMaterial = null;
            keyBuilder.idRequirement = null;
            keyBuilder.config = parameters;
            keyBuilder.keyMaterial = new SecretKeyBytes(KeyBytes.copyFrom(keyProto.y().s()));
            // The ID requirement is taken from value, as in the legacy path of constructPrimitive.
            keyBuilder.idRequirement = (Integer) serialization.value;
            return keyBuilder.buildKey();
        } catch (zzamd | IllegalArgumentException unused) {
            throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
    }

    @Override
    public Object create(GrpcClient container) {
        RequiredComponent component = (RequiredComponent) container.get(RequiredComponent.class);
        return new ComponentInstance();
    }

    @Override
    public KeyParameters parseParameters(IndexedFlag serialization) throws GeneralSecurityException {
        String typeUrl = (String) serialization.typeUrl;
        // Checked before the try, so a wrong URL throws IllegalArgumentException naming that URL.
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException(HashUtils.concat("Wrong type URL in call to AesGcmProtoSerialization.parseParameters: ", typeUrl));
        }
        try {
            com.google.android.gms.internal.firebase_auth_api.a0 format = com.google.android.gms.internal.firebase_auth_api.a0.t((zzakb) serialization.serializedValue, ExtensionRegistry.EMPTY);
            if (format.v() != 0) {
                throw new GeneralSecurityException("Only version 0 parameters are accepted");
            }
            WelcomePageBinding builder = AesGcmParameters.builder();
            // Only the key size comes from the parsed format; IV and tag sizes use the builder
            // defaults.
            builder.setKeySize(format.s());
            builder.setDefaultIvSize();
            builder.setDefaultTagSize();
            builder.variant = AesGcmConverter.toVariant((OutputPrefixType) serialization.outputPrefixType);
            return builder.build();
        } catch (zzamd e) {
            throw new GeneralSecurityException("Parsing AesGcmParameters failed: ", e);
        }
    }

    @Override
    public Object zza() {
        // Values narrowed with (int) keep only the low 32 bits, e.g. a flag of 4294967301 yields
        // 5.
        switch (this.selector) {
            case 3:
                List list = FlagList.FLAGS;
                ((LongFlag) LongFlagHolder.SUPPLIER.get()).getClass();
                return Integer.valueOf((int) ((Long) LongFlag.FACTORY.longFlag("measurement.upload.max_public_events_per_day", 50000L, 72).get()).longValue());
            case 4:
                List list2 = FlagList.FLAGS;
                ((LongFlag) LongFlagHolder.SUPPLIER.get()).getClass();
                return Integer.valueOf((int) ((Long) LongFlag.FACTORY.longFlag("measurement.sgtm.batch.retry_max_count", 10L, 42).get()).longValue());
            case 5:
                List list3 = FlagList.FLAGS;
                ((LongFlag) LongFlagHolder.SUPPLIER.get()).getClass();
                // Selectors 5 and 6 return the flag as a Long, without narrowing.
                return (Long) LongFlag.FACTORY.longFlag("measurement.upload.refresh_blacklisted_config_interval", 604800000L, 34).get();
            case 6:
                List list4 = FlagList.FLAGS;
                ((LongFlag) LongFlagHolder.SUPPLIER.get()).getClass();
                return (Long) LongFlag.FACTORY.longFlag("measurement.service_client.reconnect_millis", 1000L, 38).get();
            case 7:
                List list5 = FlagList.FLAGS;
                ((LongFlag) LongFlagHolder.SUPPLIER.get()).getClass();
                return Integer.valueOf((int) ((Long) LongFlag.FACTORY.longFlag("measurement.max_bundles_per_iteration", 100L, 3).get()).longValue());
            case 9:
                List list6 = FlagList.FLAGS;
                ((PrimaryFlagsImpl) (PrimaryFlags) PrimaryFlagHolder.INSTANCE.supplier.get()).getClass();
                // Selectors 9 and 10 return Boolean flags from separate holders.
                return (Boolean) PrimaryFlagsImpl.FLAG.get();
            case 10:
                List list7 = FlagList.FLAGS;
                ((SecondaryFlagsImpl) (SecondaryFlags) SecondaryFlagHolder.INSTANCE.supplier.get()).getClass();
                return (Boolean) SecondaryFlagsImpl.FLAG.get();
            default:
                // Reached by 11 and by any selector without its own case, such as 8 or 12.
                List list8 = FlagList.FLAGS;
                ((LongFlag) LongFlagHolder.SUPPLIER.get()).getClass();
                return Integer.valueOf((int) ((Long) LongFlag.FACTORY.longFlag("measurement.upload.max_events_per_day", 100000L, 71).get()).longValue());
        }
    }

    @Override
    public ServiceHolder serializeKey(KeyProto key) throws GeneralSecurityException {
        // Only XAES-GCM keys are accepted; other key types fail this cast with ClassCastException.
        XAesGcmKey xAesGcmKey = (XAesGcmKey) key;
        ApiClientBase keyBuilder = com.google.android.gms.internal.firebase_auth_api.h1.w();
        byte[] keyBytes = ((KeyBytes) xAesGcmKey.keyMaterial.bytes).toByteArray();
        zzakb keyValue = zzakb.f(keyBytes, 0, keyBytes.length);
        keyBuilder.copyOnWrite();
        com.google.android.gms.internal.firebase_auth_api.h1.u((com.google.android.gms.internal.firebase_auth_api.h1) keyBuilder.instance, keyValue);
        ApiClientBase paramsBuilder = com.google.android.gms.internal.firebase_auth_api.j1.u();
        XAesGcmParameters parameters = xAesGcmKey.parameters;
        // The salt size is the only parameter written into the nested parameters message.
        int saltSize = parameters.saltSize;
        paramsBuilder.copyOnWrite();
        com.google.android.gms.internal.firebase_auth_api.j1.t((com.google.android.gms.internal.firebase_auth_api.j1) paramsBuilder.instance, saltSize);
        com.google.android.gms.internal.firebase_auth_api.j1 params = (com.google.android.gms.internal.firebase_auth_api.j1) paramsBuilder.build();
        keyBuilder.copyOnWrite();
        com.google.android.gms.internal.firebase_auth_api.h1.v((com.google.android.gms.internal.firebase_auth_api.h1) keyBuilder.instance, params);
        // The result carries the XAesGcmKey type URL, symmetric key material, the output prefix
        // type derived from the variant and the key's ID requirement.
        return ServiceHolder.createKey("type.googleapis.com/google.crypto.tink.XAesGcmKey", ((com.google.android.gms.internal.firebase_auth_api.h1) keyBuilder.build()).a(), KeyMaterialKind.SYMMETRIC, XAesGcmVariants.toOutputPrefixType(parameters.variant), xAesGcmKey.idRequirement);
    }
}
