/*
 * Bundles many unrelated single-method strategies in one class, so one shared instance can serve
 * as an RxJava error consumer, byte copier, SHA-256 and Mac factory, component wrapper, typeface
 * resolver, JSON point parser, layout arranger and more. Which behavior runs depends only on which
 * interface method the caller uses. The kind field is read only by toString. Static helpers
 * convert payloads to and from JSON, resolve enum values and build model providers.
 */
package app.core;

import android.graphics.PointF;
import android.graphics.Typeface;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.parser.moshi.JsonReader$Token;
import com.google.firebase.components.ComponentRegistrar;

import io.michaelrocks.libphonenumber.android.Phonemetadata$PhoneMetadata;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;

import okhttp3.ResponseBody;

public class Analytics implements ValueMapper2, Marker18, DigestSupplier, Equivalence, ByteRangeCopier, ComponentProcessor, ActivityHook, MacFactory, ResponseConverter, ResultCallback3, TypefaceResolver, PointParser, VerticalArranger, MetadataExtractor {
    /**
     * Preset instances with kinds 1 to 6; among the shown kinds, only 5 changes toString.
     */
    public static final Analytics variantOne = new Analytics(1);
    public static final Analytics variantTwo = new Analytics(2);
    public static final Analytics variantThree = new Analytics(3);
    public static final Analytics variantFour = new Analytics(4);
    public static final Analytics variantFive = new Analytics(5);
    public static final Analytics variantSix = new Analytics(6);
    public int kind;

    @Override
    public void accept(Object obj) {
        // Any Throwable reaching this consumer is wrapped in OnErrorNotImplementedException and
        // sent to the global error handler; a non-Throwable argument fails with
        // ClassCastException.
        Throwable th = (Throwable) obj;
        ErrorPlugins.onError(new OnErrorNotImplementedException(th));
    }

    @Override
    public byte[] copyRange(byte[] source, int i, int i2) {
        // Copies i2 bytes starting at offset i; for example, a 10-byte source with i = 2 and i2 =
        // 3 yields bytes 2, 3 and 4, and a range past the end throws IndexOutOfBoundsException.
        byte[] copy = new byte[i2];
        System.arraycopy(source, i, copy, 0, i2);
        return copy;
    }

    @Override
    public Object createSha256Digest() {
        try {
            // Java platforms must provide SHA-256, so the checked exception is rethrown unchecked
            // instead of being declared.
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList list = new ArrayList<>();
        // Preserves order; each named component is rebuilt with identical fields plus a Tracker2
        // built from code 9, its name and the original component, while unnamed ones pass through
        // unchanged.
        for (RegisteredComponent component : (List<RegisteredComponent>) componentRegistrar.getComponents()) {
            String str = component.name;
            if (str != null) {
                Tracker2 tracker2 = new Tracker2(9, str, component);
                component = new RegisteredComponent(str, component.providedTypes, component.dependencies, component.instantiation, component.type, tracker2, component.publishedEvents);
            }
            list.add(component);
        }
        return list;
    }

    public static dramerex.y1 fromValue(int i) {
        try {
            // An unknown value raises an Exception that the catch below rethrows through
            // sneakyThrow, so callers get an undeclared checked exception.
            dramerex.y1 value = (dramerex.y1) dramerex.y1.c.get(i);
            if (value != null) {
                return value;
            }
            throw new Exception("Invalid for value enum " + Analytics.class.getName() + ": " + i);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onActivityAttached(FragmentActivity fragmentActivity) {
    }

    public static Typeface createTypeface(String str, FontWeightSpec fontWeight, int i) {
        // Takes the Typeface.DEFAULT shortcut only for style 0, a weight that y63.b matches to
        // NORMAL, and a null or empty family.
        if (i == 0 && y63.b(fontWeight, FontWeightSpec.NORMAL) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT;
        }
        Typeface familyTypeface = str == null ? Typeface.DEFAULT : Typeface.create(str, 0);
        // Only style 1 produces italic; any other style value is non-italic at the given weight.
        return Typeface.create(familyTypeface, fontWeight.weight, i == 1);
    }

    @Override
    public Object getMacInstance(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the platform's default provider lookup.
        return provider == null ? Mac.getInstance(str) : Mac.getInstance(str, provider);
    }

    public static ModelProvider createViewModelProvider(ModelStoreOwner owner, DefaultModelFactory factory, int i) {
        ModelFactory resolvedFactory = factory;
        // Bit 2 of i marks the factory as omitted; the owner's default factory is then used, or
        // DefaultModelFactory.INSTANCE if the owner supplies none.
        if ((i & 2) != 0) {
            if (owner instanceof DefaultsProvider) {
                resolvedFactory = ((DefaultsProvider) owner).getDefaultFactory();
            } else {
                resolvedFactory = DefaultModelFactory.INSTANCE;
            }
        }
        CreationData extras;
        // Extras come from the owner whenever it is a DefaultsProvider, whatever the bit in i; for
        // example, i = 2 with a plain owner gives DefaultModelFactory.INSTANCE and
        // EmptyCreationData.
        if (owner instanceof DefaultsProvider) {
            extras = ((DefaultsProvider) owner).getDefaultExtras();
        } else {
            extras = EmptyCreationData.INSTANCE;
        }
        y63.f(resolvedFactory, "factory");
        y63.f(extras, "extras");
        return new ModelProvider(owner.getModelStore(), resolvedFactory, extras);
    }

    @Override
    public Object apply(Object obj) {
        // Converts a response by casting it unchanged; any other type throws ClassCastException.
        return (ResponseBody) obj;
    }

    public float getScale(float f) {
        // Returns a constant scale of 1.0, whatever the input.
        return 1.0f;
    }

    @Override
    public boolean matches(Object obj, Object obj2) {
        return y63.b(obj, obj2);
    }

    @Override
    public Object resolveEnum(int i) {
        dramerex.km1 value = dramerex.km1.a(i);
        // Unknown numbers map to UNRECOGNIZED, so this never returns null.
        return value == null ? dramerex.km1.UNRECOGNIZED : value;
    }

    @Override
    public Typeface createTypefaceFromFamily(NamedValue namedValue, FontWeightSpec fontWeight, int i) {
        return createTypeface(namedValue.name, fontWeight, i);
    }

    @Override
    public Object parsePoint(com.airbnb.lottie.parser.moshi.a_2 reader, float scale) {
        JsonReader$Token token = reader.a0();
        // Array and object tokens both go through PointJsonUtils.readPoint with the same scale.
        if (token == JsonReader$Token.BEGIN_ARRAY) {
            return PointJsonUtils.readPoint(reader, scale);
        }
        if (token == JsonReader$Token.BEGIN_OBJECT) {
            return PointJsonUtils.readPoint(reader, scale);
        }
        // Any token other than array, object or number throws IllegalArgumentException naming that
        // token.
        if (token != JsonReader$Token.NUMBER) {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
        }
        // Calls z twice, for x and then y, multiplying each by scale; for example, results 3 and 4
        // with scale 2 give (6, 8).
        PointF pointF = new PointF((float) reader.z() * scale, (float) reader.z() * scale);
        while (reader.w()) {
            reader.l0();
        }
        return pointF;
    }

    @Override
    public Object extractValue(Phonemetadata$PhoneMetadata metadata) {
        return metadata.d();
    }

    @Override
    public Typeface createTypefaceWithWeight(int i, FontWeightSpec fontWeight) {
        return createTypeface(null, fontWeight, i);
    }

    public static String encodeToJson(JsonPayload payload) {
        // A null payload encodes to null rather than to a JSON literal.
        if (payload != null) {
            JsonCodec codec = JsonCodec.DEFAULT;
            codec.getClass();
            return codec.encode((EncodingStrategy) JsonPayload.Companion.serializer(), payload);
        }
        return null;
    }

    public static JsonPayload decodeFromJson(String str) {
        JsonPayload payload = null;
        // Null input and any decoding exception both give null, so callers cannot tell absent text
        // from malformed text.
        if (str != null) {
            try {
                JsonCodec codec = JsonCodec.DEFAULT;
                codec.getClass();
                payload = (JsonPayload) codec.decode((DecodingStrategy) JsonPayload.Companion.serializer(), str);
            } catch (Exception ignored) {
            }
        }
        return payload;
    }

    @Override
    public void arrange(int totalSize, DensityProvider density, int[] sizes, int[] positions) {
        // The density argument is ignored; positions are filled by SpaceDistributor.alignEnd with
        // its flag set to false.
        SpaceDistributor.alignEnd(totalSize, sizes, positions, false);
    }

    @Override
    public String toString() {
        // Kind 5 reports a policy name, kind 8 an empty string, and every other kind the default
        // Object string.
        switch (this.kind) {
            case 5:
                return "StructuralEqualityPolicy";
            case 8:
                return "";
            default:
                return super.toString();
        }
    }

    public Analytics(int id) {
        this.kind = id;
    }

    /**
     * The owner is ignored; this just sets kind 12.
     */
    public Analytics(HostScope owner) {
        this(12);
    }

    /**
     * Both arguments are ignored; this just sets kind 22.
     */
    public Analytics(HostState state, int name) {
        this.kind = 22;
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as-is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
