/*
 * Writes an index value into an IndexEncoder as a flat sequence of numeric labels and payloads.
 * encodeValue branches on the ordinal of the value's type case, writes a label for that type and
 * then the payload, and calls itself for array elements, map fields and vectors. Strings, bytes,
 * arrays and plain maps end with the number 2 as a terminator. Whether bytes are written in
 * ascending or descending form depends on the encoder's order field.
 */
package app.core;

import com.google.protobuf.ByteString;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ValueEncoder {
    /**
     * Combines a running hash with one more part using multiplier 31, delegating to
     * FormatUtil.combine.
     */
    public static int hashCombine(int hash, int hashPart) {
        return FormatUtil.combine(hash, hashPart, 31);
    }

    public static void encodeValue(IndexValue value, IndexEncoder encoder) {
        // The branches depend on the ordinal order of the type-case enum; each number below
        // selects a fixed type.
        int ordinal = value.getValueTypeCase().ordinal();
        if (ordinal == 0) {
            // Ordinal 0 has no payload, only the label 5.
            encoder.writeLong(5);
            return;
        }
        if (ordinal == 1) {
            encoder.writeLong(10);
            // Booleans write label 10 followed by 1 for true or 0 for false.
            encoder.writeLong(value.getBooleanValue() ? 1L : 0L);
            return;
        }
        if (ordinal == 2) {
            encoder.writeLong(15);
            // Integers are written as doubles under the same label 15 as finite doubles, so
            // integer 3 and double 3.0 produce identical output.
            encoder.writeDouble(value.getIntegerValue());
            return;
        }
        if (ordinal == 3) {
            double dL = value.getDoubleValue();
            // NaN gets its own label 13, with no payload, instead of label 15.
            if (Double.isNaN(dL)) {
                encoder.writeLong(13);
                return;
            }
            encoder.writeLong(15);
            // Normalizes negative zero so that -0.0 and 0.0 encode identically; the comparison is
            // true for both zeros, and either way the value written is 0.0.
            if (dL == -0.0d) {
                dL = 0.0d;
            }
            encoder.writeDouble(dL);
            return;
        }
        // Ordinals 4 and 8 are handled after all the other branches, at the end of the method.
        if (ordinal != 4) {
            if (ordinal == 5) {
                String strS = value.getStringValue();
                // Strings write label 25, then the text, then 2 as a terminator.
                encoder.writeLong(25);
                encoder.writeString(strS);
                encoder.writeLong(2L);
                return;
            }
            if (ordinal == 6) {
                encoder.writeLong(30);
                ByteString bytes = value.getBytesValue();
                // order 0 writes each byte in ascending form and any other value in descending
                // form; both forms end with raw bytes 0 and 1 before the terminator label 2.
                switch (encoder.order) {
                    case 0:
                        {
                            OrderedCodeWriter writer = (OrderedCodeWriter) encoder.owner.writer;
                            for (int i = 0; i < bytes.size(); i++) {
                                writer.writeByteAscending(bytes.c(i));
                            }
                            writer.writeRawAscending((byte) 0);
                            writer.writeRawAscending((byte) 1);
                            break;
                        }
                    default:
                        {
                            OrderedCodeWriter writer = (OrderedCodeWriter) encoder.owner.writer;
                            for (int i = 0; i < bytes.size(); i++) {
                                writer.writeByteDescending(bytes.c(i));
                            }
                            writer.writeRawDescending((byte) 0);
                            writer.writeRawDescending((byte) 1);
                            break;
                        }
                }
                encoder.writeLong(2L);
                return;
            }
            if (ordinal == 7) {
                String strR = value.getReferenceValue();
                // Reference values write label 37, then label 60 before each segment that is kept;
                // for a path with 7 segments, segments 5 and 6 are written.
                encoder.writeLong(37);
                ResourcePath path = PathParsers.parseResourcePath(strR);
                // Segments before index 5 are not encoded.
                for (int i = 5; i < path.segments.size(); i++) {
                    String strF = path.getSegment(i);
                    encoder.writeLong(60);
                    encoder.writeString(strF);
                }
                return;
            }
            if (ordinal != 8) {
                if (ordinal == 9) {
                    ArrayValue arrayValue = value.getArrayValue();
                    // Arrays write label 50, then each element encoded recursively, then 2; an
                    // empty array is just 50 followed by 2.
                    encoder.writeLong(50);
                    for (IndexValue element : (List<IndexValue>) arrayValue.getValuesList()) {
                        encodeValue(element, encoder);
                    }
                    encoder.writeLong(2L);
                    return;
                }
                if (ordinal == 10) {
                    Values values = Values.INSTANCE;
                    // A map whose __type__ field equals Values.MAX_TYPE_VALUE is written as the
                    // single label Integer.MAX_VALUE with no payload.
                    if (Intrinsics.areEqual(Values.MAX_TYPE_VALUE, value.getMapValue().getFieldsMap().get("__type__"))) {
                        encoder.writeLong(Integer.MAX_VALUE);
                        return;
                    }
                    if (Values.isVectorValue(value)) {
                        Map mapX = value.getMapValue().getFieldsMap();
                        // Vectors write label 53, then the element count under label 15, then the
                        // field name "value" and the array itself, so the count comes before the
                        // elements; no extra 2 follows the array's own terminator.
                        encoder.writeLong(53);
                        int count = ((IndexValue) mapX.get("value")).getArrayValue().getValuesCount();
                        encoder.writeLong(15);
                        encoder.writeLong(count);
                        encoder.writeLong(25);
                        encoder.writeString("value");
                        encodeValue((IndexValue) mapX.get("value"), encoder);
                        return;
                    }
                    MapValue mapValue = value.getMapValue();
                    encoder.writeLong(55);
                    // Plain maps write label 55, then for each entry the key as label 25 plus the
                    // string followed by its encoded value, in the map's iteration order, and
                    // finally 2.
                    for (Map.Entry entry : (Set<Map.Entry>) mapValue.getFieldsMap().entrySet()) {
                        String key = (String) entry.getKey();
                        IndexValue fieldValue = (IndexValue) entry.getValue();
                        encoder.writeLong(25);
                        encoder.writeString(key);
                        encodeValue(fieldValue, encoder);
                    }
                    encoder.writeLong(2L);
                    return;
                }
                // Any ordinal above 10 is rejected.
                throw new IllegalArgumentException("unknown index value type " + value.getValueTypeCase());
            }
            GeoPointValue lVal = value.getGeoPointValue();
            // Geo points write label 45, then the latitude and longitude as doubles.
            encoder.writeLong(45);
            encoder.writeDouble(lVal.getLatitude());
            encoder.writeDouble(lVal.getLongitude());
            return;
        }
        com.google.protobuf.s timestampVal = value.getTimestampValue();
        // Timestamps write label 20 followed by two long fields of the timestamp message.
        encoder.writeLong(20);
        encoder.writeLong((long) timestampVal.y());
        encoder.writeLong((long) timestampVal.x());
    }
}
