/*
 * Groups static helpers: gRPC transport attribute keys, a JVM type-descriptor writer, and two
 * converters for a custom object-detection model. appendTypeDescriptor emits one bracket per array
 * dimension, then a single letter or an L-name-semicolon form for the element class. toEntryList
 * converts each collection entry to a record and packs the records into a growing array, passed on
 * with their count. createLogEvent copies detector options and optional model-file details into
 * builders, nesting model info inside model options inside the log event.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_object_detection_custom.zzav;
import com.google.android.gms.internal.mlkit_vision_object_detection_custom.zzog;
import com.google.android.gms.internal.mlkit_vision_object_detection_custom.zzoh;
import com.google.android.gms.internal.mlkit_vision_object_detection_custom.zzqu;
import com.google.android.gms.internal.mlkit_vision_object_detection_custom.zzrv;

import java.io.IOException;
import java.util.Arrays;
import java.util.Set;

public abstract class TransportUtils {
    public static final StringValue REMOTE_ADDR_KEY = new StringValue("io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR");
    public static final StringValue LOCAL_ADDR_KEY = new StringValue("io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR");
    public static final StringValue SSL_SESSION_KEY = new StringValue("io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION");

    // Appends the JVM type descriptor of the given class.
    public static final void appendTypeDescriptor(StringBuilder sb, Class cls) throws IOException {
        // Each array dimension adds one '['; for example, int[][] writes "[[" before the element
        // type.
        while (cls.isArray()) {
            ((Appendable) sb).append((CharSequence) "[");
            cls = cls.getComponentType();
            Checks.checkNotNullValue(cls, "getComponentType(...)");
        }
        // void and the eight primitive types each map to one letter, so int[][] ends as "[[I".
        if (cls.equals(Void.TYPE)) {
            ((Appendable) sb).append((CharSequence) "V");
            return;
        }
        if (cls.equals(Integer.TYPE)) {
            ((Appendable) sb).append((CharSequence) "I");
            return;
        }
        if (cls.equals(Long.TYPE)) {
            ((Appendable) sb).append((CharSequence) "J");
            return;
        }
        if (cls.equals(Short.TYPE)) {
            ((Appendable) sb).append((CharSequence) "S");
            return;
        }
        if (cls.equals(Byte.TYPE)) {
            ((Appendable) sb).append((CharSequence) "B");
            return;
        }
        if (cls.equals(Boolean.TYPE)) {
            ((Appendable) sb).append((CharSequence) "Z");
            return;
        }
        if (cls.equals(Character.TYPE)) {
            ((Appendable) sb).append((CharSequence) "C");
            return;
        }
        if (cls.equals(Float.TYPE)) {
            ((Appendable) sb).append((CharSequence) "F");
            return;
        }
        if (cls.equals(Double.TYPE)) {
            ((Appendable) sb).append((CharSequence) "D");
            return;
        }
        ((Appendable) sb).append((CharSequence) "L");
        // Reference types become L plus the dotted name with slashes, then ';'. For example,
        // String gives "Ljava/lang/String;" and String[] gives "[Ljava/lang/String;".
        String name = cls.getName();
        String internalName = name.replace('.', '/');
        Checks.checkNotNullValue(internalName, "replace(...)");
        ((Appendable) sb).append((CharSequence) internalName);
        ((Appendable) sb).append((CharSequence) ";");
    }

    public static zzav toEntryList(EntryCollection collection) {
        // Starts with room for four records and grows only when the next slot would overflow.
        Object[] elements = new Object[4];
        int i = 0;
        for (ModelEntry entry : (Set<ModelEntry>) collection.entries) {
            EntryBuilder builder = new EntryBuilder(23);
            builder.kind = zzrv.a(entry.kind);
            builder.value = entry.value;
            EntryRecord record = new EntryRecord(builder);
            int next = i + 1;
            int length = elements.length;
            if (length < next) {
                // Grows by about half plus one: a length of 4 becomes 7, then 7 becomes 11.
                int newLength = length + (length >> 1) + 1;
                if (newLength < next) {
                    int highestOneBit = Integer.highestOneBit(i);
                    newLength = highestOneBit + highestOneBit;
                }
                // If growth overflows int and wraps negative, the length is clamped to the largest
                // int.
                if (newLength < 0) {
                    newLength = Integer.MAX_VALUE;
                }
                elements = Arrays.copyOf(elements, newLength);
            }
            elements[i] = record;
            i = next;
        }
        // The filled count goes along with the array, since slots past it may be empty.
        return zzav.f(i, elements);
    }

    public static DetectorLogEvent createLogEvent(DetectorOptions options, ModelFileInfo modelFile) {
        // Throws NullPointerException when options is null, before any field is read.
        options.getClass();
        ModelSource source = options.modelSource;
        // The first path that is set picks the origin: a file path gives LOCAL, else an asset path
        // gives APP_ASSET, otherwise URI.
        zzoh originType = source.filePath != null ? zzoh.LOCAL : source.assetPath != null ? zzoh.APP_ASSET : zzoh.URI;
        ModelInfoBuilder infoBuilder = new ModelInfoBuilder();
        infoBuilder.modelType = zzog.CUSTOM_OBJECT_DETECTION;
        infoBuilder.originType = originType;
        // With no model-file details, size, hash and version stay unset.
        if (modelFile != null) {
            // Clearing the sign bit leaves non-negative sizes unchanged and turns, for example, -1
            // into Long.MAX_VALUE.
            infoBuilder.sizeBytes = modelFile.sizeBytes & Long.MAX_VALUE;
            infoBuilder.hash = modelFile.hash;
            infoBuilder.version = modelFile.version;
        }
        DetectorLogBuilder logBuilder = new DetectorLogBuilder(0);
        logBuilder.detectorMode = zzqu.STREAM;
        logBuilder.flag = Boolean.FALSE;
        logBuilder.multipleObjects = options.multipleObjects;
        ModelOptionsBuilder optionsBuilder = new ModelOptionsBuilder();
        // Model info is built first, wrapped in model options, then set on the log builder.
        optionsBuilder.modelInfo = new ModelInfo(infoBuilder);
        logBuilder.modelOptions = new ModelOptions(optionsBuilder);
        // The same sign-bit mask as for size keeps maxLabels non-negative; for example, -1 becomes
        // Integer.MAX_VALUE.
        logBuilder.maxLabels = options.maxLabels & Integer.MAX_VALUE;
        logBuilder.threshold = options.threshold;
        return new DetectorLogEvent(logBuilder);
    }
}
