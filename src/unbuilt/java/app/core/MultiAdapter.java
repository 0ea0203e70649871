/*
 * Collects many unrelated one-method callbacks in one class. The int kind fixed at construction
 * chooses the branch inside apply, createPrimitive, createComponent and both then methods, so an
 * instance only works for the argument types its kind was made for. apply turns preferred
 * properties into bytes or wraps preference data in a holder, the HMAC methods build primitives
 * from key settings, and createComponent hands out registrar-built components or executors. get,
 * getPrimitive, onResult and applyWindowInsets ignore kind.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.config.internal.TinkFipsUtil$AlgorithmFipsCompatibility;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.firebase.ai.FirebaseAIRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;
import com.google.firebase.sessions.EventType;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;

import javax.crypto.spec.SecretKeySpec;

public final class MultiAdapter implements KeyFormat, KeyParser, Continuation, Function2, SuccessContinuation, ComponentFactory, Consumer2, ValueSupplier, InsetsListener, PrimitiveFactory {
    /**
     * Read only by the switches; a value with no matching case falls into that switch's default
     * branch, so kind 0 in apply takes the preference-data path.
     */
    public final int kind;

    public MultiAdapter(int i) {
        this.kind = i;
    }

    @Override
    public void onResult(Object obj) {
        // Only casts the argument: null or a String does nothing, and any other type throws
        // ClassCastException.
        String str = (String) obj;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                PreferredProperties preferredProperties = (PreferredProperties) obj;
                // Encodes the properties to text with the shared encoder and converts that text to
                // bytes in the default charset; each not-null check throws at once if a step
                // yields null.
                String encoded = PropertiesCodec.ENCODER.encode(preferredProperties);
                KotlinChecks.checkExpressionNotNull(encoded, "encode(...)");
                preferredProperties.getClass();
                EventType eventType = EventType.SESSION_START;
                byte[] bytes = encoded.getBytes(TextCharsets.DEFAULT_CHARSET);
                KotlinChecks.checkExpressionNotNull(bytes, "getBytes(...)");
                return bytes;
            default:
                PreferenceData preferenceData = (PreferenceData) obj;
                preferenceData.getClass();
                DataStoreHolder holder = new DataStoreHolder();
                holder.serializer = new ValueSerializer(26);
                holder.storage = preferenceData;
                return holder;
        }
    }

    @Override
    public Primitive getPrimitive(KeyData2 keyData) throws GeneralSecurityException {
        HmacSettings settings = (HmacSettings) keyData;
        TemplateBuilder templateBuilder = KeyTemplateProto.newBuilder();
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
        ProtoBuilder formatBuilder = HmacKeyFormatProto.newBuilder();
        ProtoBuilder paramsBuilder = HmacParamsProto.newBuilder();
        int tagSize = settings.tagSize;
        // Each copyOnWrite precedes a direct write to the builder's instance, so the protobuf-lite
        // builder mutates its own copy and not a message already returned by build.
        paramsBuilder.copyOnWrite();
        HmacParamsProto.setTagSize((HmacParamsProto) paramsBuilder.instance, tagSize);
        HashType hashType = (HashType) HmacProtoMaps.HASH_TYPES.toProto(settings.hashType);
        paramsBuilder.copyOnWrite();
        HmacParamsProto.setHash((HmacParamsProto) paramsBuilder.instance, hashType);
        HmacParamsProto params = (HmacParamsProto) paramsBuilder.build();
        formatBuilder.copyOnWrite();
        HmacKeyFormatProto.setParams((HmacKeyFormatProto) formatBuilder.instance, params);
        int keySize = settings.keySize;
        formatBuilder.copyOnWrite();
        HmacKeyFormatProto.setKeySize((HmacKeyFormatProto) formatBuilder.instance, keySize);
        templateBuilder.setValue(((HmacKeyFormatProto) formatBuilder.build()).serialize());
        templateBuilder.setOutputPrefixType((OutputPrefixType) HmacProtoMaps.OUTPUT_PREFIXES.toProto(settings.variant));
        return Primitive.fromTemplate((KeyTemplateProto) templateBuilder.build());
    }

    @Override
    public Object createPrimitive(CryptoKey cryptoKey) throws GeneralSecurityException {
        // Kind 27 returns a FipsHmac, but only when the ALGORITHM_REQUIRES_BORINGCRYPTO check
        // passes. Any other kind returns an HmacMac. Both branches cast the key to HmacKey.
        switch (this.kind) {
            case 27:
                HmacKey hmacKey = (HmacKey) cryptoKey;
                FipsHmac fipsHmac = new FipsHmac();
                if (!TinkFipsUtil$AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.a()) {
                    throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                }
                return fipsHmac;
            default:
                HmacKey hmacKey2 = (HmacKey) cryptoKey;
                HmacMac hmacMac = new HmacMac();
                // The JCA algorithm name is "HMAC" joined with the hash type's string form, so a
                // hash printing as SHA256 gives "HMACSHA256".
                String algorithm = "HMAC" + hmacKey2.parameters.hashType;
                byte[] keyBytes = ((SecretBytes) hmacKey2.keyMaterial.bytes).toByteArray();
                SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "HMAC");
                new HmacEngine(algorithm, secretKeySpec, 4);
                HmacSettings parameters = hmacKey2.parameters;
                parameters.getClass();
                hmacKey2.outputPrefix.toBytes();
                if (parameters.variant.equals(HmacVariant.LEGACY)) {
                    Arrays.copyOf(HmacMac.SUFFIX, 1);
                }
                return hmacMac;
        }
    }

    @Override
    public Object createComponent(GrpcClient grpcClient) {
        // Kinds 2, 3 and 4 read three different static fields of ExecutorsRegistrar and cast the
        // value to ScheduledExecutorService. Kind 5 returns the shared UiExecutor, and kinds 8,
        // 16, 20 and 21 pass the container to their registrars. Every other kind goes to
        // FirestoreRegistrar.
        switch (this.kind) {
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 4:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 5:
                LazyValue backgroundExecutor = ExecutorsRegistrar.a;
                UiExecutor uiExecutor = UiExecutor.INSTANCE;
                return uiExecutor;
            case 8:
                return FirebaseAIRegistrar.a(grpcClient);
            case 16:
                return FirebaseInstallationsRegistrar.a(grpcClient);
            case 20:
                return FirebaseSessionsRegistrar.b(grpcClient);
            case 21:
                return FirebaseSessionsRegistrar.a(grpcClient);
            default:
                return FirestoreRegistrar.a(grpcClient);
        }
    }

    /** On API 34, reports whether an ALPHA_8 bitmap fails to copy into a hardware bitmap. */
    @Override
    public Object get() {
        boolean copyFailed = false;
        if (Build.VERSION.SDK_INT == 34) {
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            Bitmap bitmapCopy = bitmapCreateBitmap.copy(Bitmap.Config.HARDWARE, false);
            // The source is recycled right after copying because only the copy's existence
            // matters. The copy is recycled too when present, so both test bitmaps are released.
            bitmapCreateBitmap.recycle();
            if (bitmapCopy == null) {
                copyFailed = true;
            }
            Log.isLoggable("GainmapWorkaroundCalc", 2);
            if (bitmapCopy != null) {
                bitmapCopy.recycle();
            }
        }
        // On any SDK level other than 34, no bitmap is created and the result is false.
        return Boolean.valueOf(copyFailed);
    }

    @Override
    public Object then(Task task) throws Exception {
        // Kinds 6 and 7 ignore the task and return 403 and -1. Kind 9 unwraps the token into a new
        // completed Task or passes the failure on. Any other kind returns the token directly.
        switch (this.kind) {
            case 6:
                return 403;
            case 7:
                return -1;
            case 9:
                if (task.isSuccessful()) {
                    return Tasks.forResult(((TokenResponse) task.getResult()).token);
                }
                return Tasks.forException(task.getException());
            default:
                KotlinChecks.checkParameterNotNull(task, "task");
                String str = null;
                // A failed task whose exception is FirebaseNoSignedInUserException yields null
                // instead of throwing; any other exception is rethrown after a not-null check.
                if (task.isSuccessful()) {
                    str = ((AccessTokenResult) task.getResult()).token;
                } else {
                    Exception exception = task.getException();
                    if (!(exception instanceof FirebaseNoSignedInUserException)) {
                        KotlinChecks.checkNotNull(exception);
                        throw exception;
                    }
                }
                return str;
        }
    }

    @Override
    public InsetsCompat applyWindowInsets(View v, InsetsCompat insets) {
        KotlinChecks.checkParameterNotNull(v, "v");
        // Only the top padding changes, set to the top of the insets for type mask 7. Left, right
        // and bottom padding are kept, and the same insets object is returned unchanged.
        v.setPadding(v.getPaddingLeft(), insets.impl.getInsets(7).top, v.getPaddingRight(), v.getPaddingBottom());
        return insets;
    }

    public MultiAdapter(Object source, int i) {
        // The source argument is not stored, so this behaves like MultiAdapter(int) with the same
        // kind.
        this.kind = i;
    }

    @Override
    public Task then(Object obj) {
        // Kind 17 expects DarkThemeColorSettingData and any other kind expects
        // InitialShortcutsSettingData. A mismatch throws ClassCastException; otherwise the result
        // is an already completed Task holding null.
        switch (this.kind) {
            case 17:
                DarkThemeColorSettingData darkThemeColorSettingData = (DarkThemeColorSettingData) obj;
                return Tasks.forResult(null);
            default:
                InitialShortcutsSettingData initialShortcutsSettingData = (InitialShortcutsSettingData) obj;
                return Tasks.forResult(null);
        }
    }
}
