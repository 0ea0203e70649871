/*
 * Multi-purpose handler whose kind field selects what each implemented interface method does. Its
 * jobs are converting Tink key objects to primitives, key holders and parsed parameters; comparing
 * local and remote module versions; reading string, long and boolean flags; building an ML Kit
 * component from a container; and turning a messaging task's bundle into a CloudMessage. The
 * static TAG instances preset common kinds. The two-argument constructor fixes kind 19 and
 * initialises Tink configuration. Methods that switch on kind send unlisted kinds to their default
 * branch, which casts the argument to that branch's type.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.internal.firebase_auth_api.zzakb;
import com.google.android.gms.internal.firebase_auth_api.zzamd;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzaxl;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.util.List;

public final class TinkKeyHandler implements com.google.android.gms.tasks.Continuation, KeyParser, KeyManager, KeyDeriver, ModuleVersionProvider, KeyNormalizer, KeyTemplate, KeySerializer, ModuleVersionListener {
    public static final TinkKeyHandler TAG_1 = new TinkKeyHandler(1);
    public static final TinkKeyHandler TAG_3 = new TinkKeyHandler(3);
    public static final TinkKeyHandler TAG_4 = new TinkKeyHandler(4);
    public static final TinkKeyHandler TAG_5 = new TinkKeyHandler(5);
    public static final TinkKeyHandler TAG_6 = new TinkKeyHandler(6);
    public static final TinkKeyHandler TAG_9 = new TinkKeyHandler(9);
    /**
     * Set once at construction. Each switching method reads it, and methods that do not switch
     * ignore it.
     */
    public final int kind;

    public TinkKeyHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object toPrimitive(KeyProto key) throws GeneralSecurityException {
        // Kind 7 builds an AEAD key result from a KeyCreator, kind 8 adapts a KeyFormatProto, and
        // every other kind wraps the argument in a KeyDeriverResult.
        int i = this.kind;
        if (i != 7) {
            if (i != 8) {
                KeyInput input = (KeyInput) key;
                return new KeyDeriverResult(input);
            }
            KeyFormatProto format = (KeyFormatProto) key;
            return KeyAdapter.adapt(format);
        }
        KeyCreator creator = (KeyCreator) key;
        KeyFormatParams keyFormatParams = KeyFormatParams.DEFAULT;
        ServiceHolder holder = creator.holder;
        // The holder is validated against the default format params before its fields are used.
        // Next, the registry's AeadKey manager, chosen by the type string in holder.prefs, parses
        // holder.key. Finally, the prefix bytes are generated from the OutputPrefixType in
        // holder.queue and the Integer in holder.value.
        KeyCreator.validate(holder, keyFormatParams);
        AeadKey aead = (AeadKey) KeyRegistry.DEFAULT_REGISTRY.getKeyManager(AeadKey.class, (String) holder.prefs).parseKey((zzakb) holder.key);
        byte[] bytes = KeyGen.generate((OutputPrefixType) holder.queue, (Integer) holder.value).toBytes();
        return new SerializedKeyResult(aead, bytes);
    }

    @Override
    public final ModuleResult checkModule(Context context, String str, ModuleVersionProvider versions) {
        ModuleResult result = new ModuleResult();
        // The local version is read first, then the remote one with the flag true. Status is 0
        // only when both are 0, -1 when local is at least remote, and 1 otherwise. For example,
        // local 3 and remote 5 give 1, local 5 and remote 5 give -1, and local 0 and remote 4 give
        // 1.
        int localVersion = versions.getLocalVersion(context, str);
        result.localVersion = localVersion;
        int remoteVersion = versions.getRemoteVersion(context, str, true);
        result.remoteVersion = remoteVersion;
        int i = 1;
        if (localVersion == 0) {
            localVersion = result.localVersion;
            if (remoteVersion == 0) {
                i = 0;
                result.status = i;
                return result;
            }
        }
        if (localVersion >= remoteVersion) {
            i = -1;
        }
        result.status = i;
        return result;
    }

    @Override
    public final int getRemoteVersion(Context context, String str, boolean z) {
        // Both version lookups delegate to ModuleLoader, so an instance can pass itself as the
        // version provider to checkModule.
        return ModuleLoader.getRemoteVersion(context, str, z);
    }

    @Override
    public final int getLocalVersion(Context context, String str) {
        return ModuleLoader.getLocalVersion(context, str);
    }

    @Override
    public final SerializedKeyTemplate serializeKey(SerializedKey key) throws GeneralSecurityException {
        // Copies the RawKey bytes into a byte string and uses them to create a template for Tink's
        // ChaCha20Poly1305 key type.
        return SerializedKeyTemplate.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", ByteStrings.copyFrom(((RawKey) key).bytes), com.google.android.gms.internal.firebase_auth_api.g0.t().a());
    }

    @Override
    public final Object createComponent(GrpcClient container) {
        // Looks up the Context registered in the container and passes it to the zzaxl component.
        return new zzaxl((Context) container.get(Context.class));
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Expects the task to have succeeded with a Bundle, since getResult throws for a failed
        // task. If the bundle has no notification_data Intent, the result is null rather than a
        // message.
        Intent intent = (Intent) ((Bundle) task.getResult()).getParcelable("notification_data");
        if (intent != null) {
            return new CloudMessage(intent);
        }
        return null;
    }

    @Override
    public final ServiceHolder toKeyHolder(KeyProto key) throws GeneralSecurityException {
        // Kind 13 serializes an AES-EAX key, kind 16 an HPKE public key, and every other kind an
        // ECIES-AEAD-HKDF private key. Each is returned as a ServiceHolder built from Tink's type
        // URL for that key, the built proto's bytes and an OutputKeyFormat.
        switch (this.kind) {
            case 13:
                KeyFormatProto mi = (KeyFormatProto) key;
                ApiClientBase d = com.google.android.gms.internal.firebase_auth_api.w.w();
                com.google.android.gms.internal.firebase_auth_api.y params = KeyFormatConverter.toProto(mi.params);
                // ensureMutable is called before each setter on the builder's message: here before
                // the params, and again before the key bytes.
                d.ensureMutable();
                com.google.android.gms.internal.firebase_auth_api.w.v((com.google.android.gms.internal.firebase_auth_api.w) d.message, params);
                byte[] bArr = ((KeyBytes) mi.keyValue.value).toBytes();
                zzakb byteString = zzakb.f(bArr, 0, bArr.length);
                d.ensureMutable();
                com.google.android.gms.internal.firebase_auth_api.w.u((com.google.android.gms.internal.firebase_auth_api.w) d.message, byteString);
                return ServiceHolder.create("type.googleapis.com/google.crypto.tink.AesEaxKey", ((com.google.android.gms.internal.firebase_auth_api.w) d.build()).a(), OutputKeyFormat.SYMMETRIC, KeyFormatConverter.toOutputPrefix(mi.params.variant), mi.idRequirement);
            case 16:
                KeyFormatHpke jg = (KeyFormatHpke) key;
                return ServiceHolder.create("type.googleapis.com/google.crypto.tink.HpkePublicKey", HpkeConverter.toProto(jg).a(), OutputKeyFormat.ASYMMETRIC_PUBLIC, HpkeConverter.toOutputPrefix(jg.params.variant), jg.idRequirement);
            default:
                KeyData wd = (KeyData) key;
                ApiClientBase p = com.google.android.gms.internal.firebase_auth_api.k0.x();
                p.ensureMutable();
                com.google.android.gms.internal.firebase_auth_api.k0.u((com.google.android.gms.internal.firebase_auth_api.k0) p.message);
                com.google.android.gms.internal.firebase_auth_api.l0 encodedParams = CurveUtil.encodeParams(wd.params);
                p.ensureMutable();
                com.google.android.gms.internal.firebase_auth_api.k0.w((com.google.android.gms.internal.firebase_auth_api.k0) p.message, encodedParams);
                KeyParams keyParams = wd.params.parameters;
                // X25519 keys store their key-material bytes as they are. Other curves store the
                // public-key BigInteger, converted by toFixedLengthBytes to the curve's field
                // size.
                if (keyParams.kind.equals(CurveType.X25519)) {
                    byte[] bArr2 = ((KeyBytes) wd.keyMaterial.value).toBytes();
                    zzakb byteString2 = zzakb.f(bArr2, 0, bArr2.length);
                    p.ensureMutable();
                    com.google.android.gms.internal.firebase_auth_api.k0.v((com.google.android.gms.internal.firebase_auth_api.k0) p.message, byteString2);
                } else {
                    int size = CurveUtil.fieldSize(keyParams.kind);
                    byte[] fixedLengthBytes = BigIntegerUtils.toFixedLengthBytes((BigInteger) wd.publicKey.value, size);
                    zzakb byteString3 = zzakb.f(fixedLengthBytes, 0, fixedLengthBytes.length);
                    p.ensureMutable();
                    com.google.android.gms.internal.firebase_auth_api.k0.v((com.google.android.gms.internal.firebase_auth_api.k0) p.message, byteString3);
                }
                return ServiceHolder.create("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey", ((com.google.android.gms.internal.firebase_auth_api.k0) p.build()).a(), OutputKeyFormat.ASYMMETRIC_PRIVATE, CurveUtil.encodePoint(keyParams.publicKey), wd.getKeyMaterial());
        }
    }

    @Override
    public final SerializedKey parseKey(SerializedKeyTemplate template) throws GeneralSecurityException {
        // Kind 11 parses a KMS AEAD key format and every other kind parses a KMS envelope AEAD key
        // format. A type URL other than the expected one throws IllegalArgumentException, and
        // bytes that fail to parse are rethrown as GeneralSecurityException.
        switch (this.kind) {
            case 11:
                String str = (String) template.typeUrl;
                if (str.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                    com.google.android.gms.internal.firebase_auth_api.d1 format;
                    try {
                        format = com.google.android.gms.internal.firebase_auth_api.d1.s((zzakb) template.value, ExtensionRegistryHolder.INSTANCE);
                    } catch (zzamd e) {
                        throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e);
                    }
                    String keyUri = format.w();
                    OutputPrefixType outputPrefixType = (OutputPrefixType) template.prefix;
                    KeyFormatEnum variant;
                    // Only OUTPUT_A and OUTPUT_B map to a variant; any other prefix type throws a
                    // GeneralSecurityException that names it.
                    if (outputPrefixType == OutputPrefixType.OUTPUT_A) {
                        variant = KeyFormatEnum.KEY_A;
                    } else {
                        if (outputPrefixType != OutputPrefixType.OUTPUT_B) {
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(outputPrefixType)));
                        }
                        variant = KeyFormatEnum.KEY_B;
                    }
                    return new KmsAeadSerializedKey(keyUri, variant);
                }
                throw new IllegalArgumentException(HashUtils.concat("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: ", str));
            default:
                String str2 = (String) template.typeUrl;
                if (str2.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                    com.google.android.gms.internal.firebase_auth_api.f1 f;
                    try {
                        f = com.google.android.gms.internal.firebase_auth_api.f1.t((zzakb) template.value, ExtensionRegistryHolder.INSTANCE);
                    } catch (zzamd e2) {
                        throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e2);
                    }
                    return KmsEnvelopeUtil.create(f, (OutputPrefixType) template.prefix);
                }
                throw new IllegalArgumentException(HashUtils.concat("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: ", str2));
        }
    }

    @Override
    public final Object getFlagValue() {
        // Each kind reads one flag from the store, with its own name, default and index. Kinds 3
        // and 4 return strings, kinds 5 and 6 return longs, and every other kind returns a
        // boolean. The supplied LongFlag is null-checked through getClass before the static store
        // is read.
        switch (this.kind) {
            case 3:
                List list = FlagList.FLAGS;
                ((LongFlag) FlagProvider.SUPPLIER.get()).getClass();
                return (String) LongFlag.store.getString("measurement.gbraid_campaign.campaign_params_triggering_info_update", 4, "gclid,gbraid,gad_campaignid").get();
            case 4:
                List list2 = FlagList.FLAGS;
                ((LongFlag) FlagProvider.SUPPLIER.get()).getClass();
                return (String) LongFlag.store.getString("measurement.sgtm.service_upload_apps_list", 44, "").get();
            case 5:
                List list3 = FlagList.FLAGS;
                ((LongFlag) FlagProvider.SUPPLIER.get()).getClass();
                return (Long) LongFlag.store.getLong("measurement.upload.backoff_period", 43200000L, 63).get();
            case 6:
                List list4 = FlagList.FLAGS;
                ((LongFlag) FlagProvider.SUPPLIER.get()).getClass();
                return (Long) LongFlag.store.getLong("measurement.upload.retry_time", 1800000L, 77).get();
            default:
                List list5 = FlagList.FLAGS;
                ((LongFlag) FlagProvider.SUPPLIER.get()).getClass();
                return (Boolean) LongFlag.store.getBoolean("measurement.config.bundle_for_all_apps_on_backgrounded", true, 2).get();
        }
    }

    /**
     * Fixes kind 19 and initialises Tink with the given context before reading its configuration.
     * The configure result is then passed to ConfigFactory kinds 5 and 4, with kind 4 used only
     * when the supported set contains the json label.
     */
    public TinkKeyHandler(Context context, KeyOptions options) {
        this.kind = 19;
        AeadParams aeadParams = AeadParams.INSTANCE;
        TinkInit.initialize(context);
        TinkConfig configure = TinkInit.getInstance().configure(aeadParams);
        if (AeadParams.SUPPORTED.contains(new KeyLabel("json"))) {
            new LazySupplier(new ConfigFactory(configure, 4));
        }
        new LazySupplier(new ConfigFactory(configure, 5));
    }
}
