/*
 * Multi-purpose implementation whose integer type selects behavior in the methods that branch on
 * it. The preset instances feed getFlagValue, which returns measurement flag values. Type 10
 * drives create, and type 13 versus any other type drives createKey. The other methods ignore
 * type: accept makes one binder call to the app-set service and completes a task through a
 * callback, and parseKey turns a serialized AES-GCM-SIV key into a key object. apply casts to a
 * byte array, and the static helpers wrap a long or write a varint.
 */
package app.core;

import android.os.Parcel;

import com.google.android.gms.appset.zza;
import com.google.android.gms.internal.firebase_auth_api.zzakb;
import com.google.android.gms.internal.firebase_auth_api.zzamd;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

public final class TaggedDispatcher implements KeyManager, KeyParser, KeySerializer, BinderCall, ValueMapper, KeyFormat {
    /**
     * Set once at construction; a value without its own case takes each switch's default branch
     * rather than failing at dispatch.
     */
    public final int type;
    /**
     * Shared instances, one per flag case in getFlagValue; TYPE_DEFAULT_FLAG reaches the default
     * branch there.
     */
    public static final TaggedDispatcher TYPE_LONG_TTL = new TaggedDispatcher(3);
    public static final TaggedDispatcher TYPE_STRING_URL = new TaggedDispatcher(4);
    public static final TaggedDispatcher TYPE_LONG_CACHE = new TaggedDispatcher(5);
    public static final TaggedDispatcher TYPE_STRING_SCHEME = new TaggedDispatcher(6);
    public static final TaggedDispatcher TYPE_INT_FLAG = new TaggedDispatcher(7);
    public static final TaggedDispatcher TYPE_STRING_URI = new TaggedDispatcher(8);
    public static final TaggedDispatcher TYPE_INT_LIMIT = new TaggedDispatcher(9);
    public static final TaggedDispatcher TYPE_BOOL_FLAG = new TaggedDispatcher(11);
    public static final TaggedDispatcher TYPE_DEFAULT_FLAG = new TaggedDispatcher(12);

    public TaggedDispatcher(int i) {
        this.type = i;
    }

    public static dramerex.vu3 fromLong(long j) {
        return dramerex.vu3.a(new dramerex.ut3(j));
    }

    // Writes j as a base-128 varint, zigzag-encoded when requested.
    public static void writeVarint(long j, dramerex.c7 output, boolean zigzag) throws IOException {
        long[] lArr = {2000490107L, 1476547902L, 1834034217L, 268849430L, 1839467528L, 4368198174L, 449620248L,
                1652701270L, 1629190168L};
        long seed = lArr[0];
        long mask = (~seed & lArr[1] | lArr[2]) + (seed & lArr[3] | lArr[4]) - lArr[5] + lArr[6] ^ lArr[7] % lArr[8];
        int shift = IntMixer.mix(1027101999, 1121861623, 2097482120, 23637094) ^ 0x47a381c;
        if (zigzag) {
            // ZigZag maps signed values to unsigned so small negatives stay short: 0 to 0, -1 to
            // 1, 1 to 2, -2 to 3.
            j = (j + j) ^ (j >> 63);
        }
        int count = 1;
        while (true) {
            long low = j & mask;
            // The unsigned shift pulls in zeros, so even a negative input without zigzag runs out
            // of bits; 64 bits need at most ten seven-bit groups.
            j >>>= 7;
            boolean more = j != 0 || count < 0;
            int value = (int) low;
            // Every byte except the last gets the 0x80 continuation bit, which is how readers find
            // the end.
            if (more) {
                value = (value | 0x80) << shift >> shift;
            }
            ((ByteArrayOutputStream) output.a).write((byte) value);
            if (!more) {
                return;
            }
            count++;
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        try {
            AppSetClient client = (AppSetClient) obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            AppSetServiceProxy service = (AppSetServiceProxy) client.getService();
            zza params = new zza(null, null);
            TaskCompletionCallback taskCompletionCallback = new TaskCompletionCallback(taskCompletionSource);
            // The parcel follows the AIDL layout: interface token, then an int 1 marking a
            // non-null parcelable followed by its fields, then the callback binder that later
            // completes the TaskCompletionSource.
            Parcel parcelObtain = Parcel.obtain();
            parcelObtain.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int i = ParcelHelper.flags;
            parcelObtain.writeInt(1);
            params.writeToParcel(parcelObtain, 0);
            parcelObtain.writeStrongBinder(taskCompletionCallback);
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                // Flags 0 makes transaction 1 a blocking call; readException rethrows any
                // exception the remote side wrote into the reply.
                service.remote.transact(1, parcelObtain, parcelObtain2, 0);
                parcelObtain2.readException();
            } finally {
                // Both parcels are recycled even when the transaction or readException throws.
                parcelObtain.recycle();
                parcelObtain2.recycle();
            }
        } catch (Throwable thrown) {
            // A checked RemoteException reaches the caller unchanged through rethrow instead of
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Identity cast: a byte array passes through unchanged, null stays null, and any other
        // type throws ClassCastException.
        return (byte[]) obj;
    }

    @Override
    public KeyProto parseKey(ServiceHolder serviceHolder) throws GeneralSecurityException {
        // A wrong type URL throws IllegalArgumentException, not GeneralSecurityException, so
        // callers that catch only the latter will see it escape.
        if (!((String) serviceHolder.prefs).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
        }
        try {
            // Parsing uses an empty extension registry, and a parse failure surfaces as
            // GeneralSecurityException.
            com.google.android.gms.internal.firebase_auth_api.b0 keyProto = com.google.android.gms.internal.firebase_auth_api.b0.t(
                    (zzakb) serviceHolder.key, ProtoRegistry.EMPTY);
            // Any nonzero value from this check rejects the key before any parameters are built.
            if (keyProto.s() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            CodecEntry codecEntry = SivParameters.builder();
            codecEntry.setKeySize(keyProto.w().c());
            // The output prefix variant comes from serviceHolder.queue, and the id requirement
            // from serviceHolder.value.
            codecEntry.variant = SivVariants.fromPrefix((PrefixType) serviceHolder.queue);
            SivParameters parameters = codecEntry.build();
            IndexedFlag indexedFlag = new IndexedFlag(19, false);
            indexedFlag.keyBytes = null;
            indexedFlag.idRequirement = null;
            indexedFlag.parameters = parameters;
            byte[] bArrS = keyProto.w().s();
            indexedFlag.keyBytes = new SecretBytes(KeyBytes.copyFrom(bArrS));
            indexedFlag.idRequirement = (Integer) serviceHolder.value;
            return indexedFlag.build();
        } catch (zzamd e) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    }

    @Override
    public IndexedFlag createKey(SerializedKey key) throws GeneralSecurityException {
        // Type 13 builds an AES-EAX key format, and every other type builds an HPKE private-key
        // format. Both serialize the format proto and pair it with a type URL and a prefix.
        switch (this.type) {
            case 13:
                EaxKeyParams eaxParams = (EaxKeyParams) key;
                PrefixType prefixType = EaxSerialization.toPrefix(eaxParams.variant);
                ApiClientBase formatBuilder = com.google.android.gms.internal.firebase_auth_api.x.w();
                com.google.android.gms.internal.firebase_auth_api.y protoParams = EaxSerialization.toProtoParams(eaxParams);
                // copyOnWrite comes before each setter so the builder's instance can be changed
                // without touching messages already built from it.
                formatBuilder.copyOnWrite();
                com.google.android.gms.internal.firebase_auth_api.x.v(
                        (com.google.android.gms.internal.firebase_auth_api.x) formatBuilder.instance, protoParams);
                int i = eaxParams.keySize;
                formatBuilder.copyOnWrite();
                com.google.android.gms.internal.firebase_auth_api.x.u(
                        (com.google.android.gms.internal.firebase_auth_api.x) formatBuilder.instance, i);
                return IndexedFlag.create("type.googleapis.com/google.crypto.tink.AesEaxKey", prefixType,
                        ((com.google.android.gms.internal.firebase_auth_api.x) formatBuilder.build()).a());
            default:
                HpkeKeyParams hpkeParams = (HpkeKeyParams) key;
                PrefixType hpkePrefix = HpkeSerialization.toPrefix(hpkeParams.variant);
                // Unlike the EAX branch, no key size is set here; only the parameters are copied
                // into the format.
                ApiClientBase hpkeBuilder = com.google.android.gms.internal.firebase_auth_api.r0.u();
                com.google.android.gms.internal.firebase_auth_api.s0 hpkeProtoParams = HpkeSerialization.toProtoParams(hpkeParams);
                hpkeBuilder.copyOnWrite();
                com.google.android.gms.internal.firebase_auth_api.r0.t(
                        (com.google.android.gms.internal.firebase_auth_api.r0) hpkeBuilder.instance, hpkeProtoParams);
                return IndexedFlag.create("type.googleapis.com/google.crypto.tink.HpkePrivateKey", hpkePrefix,
                        ((com.google.android.gms.internal.firebase_auth_api.r0) hpkeBuilder.build()).a());
        }
    }

    @Override
    public Object create(GrpcClient container) {
        switch (this.type) {
            case 10:
                RequiredDependency dependency = (RequiredDependency) container.get(RequiredDependency.class);
                return new DependencyComponent();
            default:
                // Every other type passes the container's provider, not a resolved instance, into
                // ConfigHolder2.
                DependencyProvider provider = container.getProvider(ProvidedService.class);
                return new ConfigHolder2(provider);
        }
    }

    @Override
    public Object getFlagValue() {
        switch (this.type) {
            case 3:
                // Each flag case looks up one measurement flag by name through a shared factory
                // and casts the result to the expected type; a stored value of another type throws
                // ClassCastException.
                List list = FlagList.all;
                ((LongFlag) LongFlagHolder.supplier.get()).getClass();
                return (Long) LongFlag.factory.longFlag("measurement.app_uninstalled_additional_ad_id_cache_time", 3600000L, 1).get();
            case 4:
                List list2 = FlagList.all;
                ((LongFlag) LongFlagHolder.supplier.get()).getClass();
                return (String) LongFlag.factory.stringFlag("measurement.sgtm.google_signal.url", 16, "https://app-measurement.com/s/d").get();
            case 5:
                List list3 = FlagList.all;
                ((LongFlag) LongFlagHolder.supplier.get()).getClass();
                return (Long) LongFlag.factory.longFlag("measurement.config.cache_time", 86400000L, 5).get();
            case 6:
                List list4 = FlagList.all;
                ((LongFlag) LongFlagHolder.supplier.get()).getClass();
                return (String) LongFlag.factory.stringFlag("measurement.config.url_scheme", 8, "https").get();
            case 7:
                List list5 = FlagList.all;
                ((StringFlag) StringFlagHolder.supplier.get()).getClass();
                // Int flags are read as longs and narrowed with (int), so a value beyond int range
                // wraps; -2 stays -2.
                return Integer.valueOf((int) ((Long) StringFlag.factory.longFlag("measurement.test.int_flag", -2L, 3).get()).longValue());
            case 8:
                List list6 = FlagList.all;
                ((LongFlag) LongFlagHolder.supplier.get()).getClass();
                return (String) LongFlag.factory.stringFlag("measurement.rb.attribution.uri_scheme", 60, "https").get();
            case 9:
                List list7 = FlagList.all;
                ((LongFlag) LongFlagHolder.supplier.get()).getClass();
                return Integer.valueOf((int) ((Long) LongFlag.factory.longFlag("measurement.rb.max_trigger_registrations_per_day", 1000L, 24).get()).longValue());
            case 11:
                List list8 = FlagList.all;
                ((BoolFlag) BoolFlagHolder.supplier.get()).getClass();
                return (Boolean) BoolFlag.factory.boolFlag("measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", true, 4).get();
            // Type 12, and any type without its own case, lands here and returns the boolean
            // wrapped in a new Boolean.
            default:
                ((FlagGroupImpl) (FlagGroup) FlagRegistry.holder.supplier.get()).getClass();
                boolean booleanValue = (Boolean) FlagGroupImpl.flag.get();
                return new Boolean(booleanValue);
        }
    }

    public TaggedDispatcher(Object obj, int i) {
        this.type = i;
    }

    // Rethrows checked exceptions from the binder call without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the throwable propagates as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...), and nothing is
        // ever returned.
        throw (T) thrown;
    }
}
