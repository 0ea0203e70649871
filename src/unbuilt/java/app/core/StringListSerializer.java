/*
 * Converts between a list of strings and JSON, reading either a JSON array or the values of a JSON
 * object and writing a JSON array. Deserialization reports any exception to Crashlytics and
 * returns an empty list, while serialization throws SerializationException for a non-JSON encoder.
 */
package app.core;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.SerializationException;

public final class StringListSerializer implements Resolved {
    public static final StringListSerializer INSTANCE = new StringListSerializer();
    /**
     * Reuses the descriptor of the built-in list-of-strings serializer, so this serializer
     * describes itself as a plain string list.
     */
    public static final StringListDescriptor descriptor = (StringListDescriptor) Mapper.listOf(BuiltinSerializers.STRING).descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        try {
            // Only a decoder implementing CameraStateSource can supply the current JSON element;
            // any other decoder reaches the SerializationException below, which the catch turns
            // into an empty list.
            CameraStateSource jsonDecoder = decoder instanceof CameraStateSource ? (CameraStateSource) decoder : null;
            if (jsonDecoder != null) {
                JsonElement element = jsonDecoder.getLastState();
                if (element instanceof JsonArray) {
                    Iterable<JsonElement> elements = (Iterable) element;
                    ArrayList arrayList = new ArrayList();
                    for (JsonElement jsonElement : elements) {
                        JsonPrimitive primitive = JsonElements.asPrimitive(jsonElement);
                        // JSON null entries yield no content and are dropped, so ["a", null, "b"]
                        // decodes to [a, b].
                        String content = primitive instanceof JsonNull ? null : primitive.getContent();
                        if (content != null) {
                            arrayList.add(content);
                        }
                    }
                    return arrayList;
                } else if (element instanceof JsonObject) {
                    // Keys are discarded and values taken in the iteration order of content, so
                    // {"x":"1","y":"2"} decodes to [1, 2].
                    Iterable<JsonElement> values = (Iterable) ((JsonObject) element).content.values();
                    ArrayList arrayList2 = new ArrayList();
                    for (JsonElement jsonElement2 : values) {
                        JsonPrimitive primitive = JsonElements.asPrimitive(jsonElement2);
                        String content = primitive instanceof JsonNull ? null : primitive.getContent();
                        if (content != null) {
                            arrayList2.add(content);
                        }
                    }
                    return arrayList2;
                } else {
                    // Any other element, such as a lone string or number, yields an empty list
                    // rather than an error.
                    return EmptyList.INSTANCE;
                }
            }
            throw new SerializationException("This class can only be loaded with JSON");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return EmptyList.INSTANCE;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        List<String> list = (List) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(list, "value");
        JsonEncoder jsonEncoder = encoder instanceof JsonEncoder ? (JsonEncoder) encoder : null;
        if (jsonEncoder != null) {
            Iterable<String> iterable = list;
            // The initial capacity is the list's size when it is a collection, with 10 as the
            // fallback otherwise.
            ArrayList arrayList = new ArrayList(CollectionUtil.collectionSizeOrDefault(iterable, 10));
            for (String str : iterable) {
                arrayList.add(JsonElements.fromString(str));
            }
            // The strings are written as one JSON array, the shape deserialize reads back element
            // by element.
            jsonEncoder.encodeJsonElement(new JsonArray(arrayList));
            return;
        }
        throw new SerializationException("This class can only be saved as JSON");
    }
}
