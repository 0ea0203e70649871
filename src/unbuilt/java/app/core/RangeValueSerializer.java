/*
 * Reads and writes a RangeValue with kotlinx serialization as a four-element structure: title,
 * min, max and average. A single shared instance and its descriptor are built in the static block.
 * deserialize accepts the elements in any order and records which ones arrived in a bit mask that
 * it passes to RangeValue.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;

/**
 * {@link RangeValue} 的序列化器；{@code average} 僅在與 min、max 的中點不同時寫入。
 */
public final class RangeValueSerializer implements Serializer {
    
    /**
     * The shared instance is created in the static block before the descriptor, which needs it, is
     * built.
     */
    public static final RangeValueSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    public RangeValueSerializer() {
    }

    @Override
    public final Resolved[] childSerializers() {
        // The order must match element indices 0 to 3 in the descriptor: one string followed by
        // three floats.
        return new Resolved[]{StringSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String str;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String title = null;
        float min = 0.0f;
        float max = min;
        float average = max;
        boolean reading = true;
        // Each bit marks a decoded element: 1 title, 2 min, 4 max, 8 average. e.g. an input that
        // has only title and max gives 5.
        int seen = 0;
        while (reading) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; formats may deliver the
            // elements in any order.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                str = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
                title = str;
            } else if (index == 1) {
                min = compositeDecoder.decodeFloatElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                max = compositeDecoder.decodeFloatElement(serialDescriptor, 2);
                seen |= 4;
            } else {
                // Any index above 3 makes the whole decode fail with UnknownFieldException.
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                average = compositeDecoder.decodeFloatElement(serialDescriptor, 3);
                seen |= 8;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // An absent float arrives as 0.0f and an absent title as null, together with the mask that
        // shows which elements were actually read.
        return new RangeValue(seen, title, min, max, average);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RangeValue rangeValue = (RangeValue) obj;
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(rangeValue, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        String str = rangeValue.title;
        float average = rangeValue.average;
        compositeEncoder.encodeStringElement(serialDescriptor, 0, str);
        compositeEncoder.encodeFloatElement(serialDescriptor, 1, rangeValue.min);
        compositeEncoder.encodeFloatElement(serialDescriptor, 2, rangeValue.max);
        // The average is also written whenever the encoder asks for default values. Float.compare
        // makes NaN equal to NaN. e.g. min 2 and max 6 give a midpoint of 4, so an average of 4 is
        // left out and 5 is written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor) || Float.compare(average, (rangeValue.max + rangeValue.min) / 2.0f) != 0) {
            compositeEncoder.encodeFloatElement(serialDescriptor, 3, average);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
    
    static {
        RangeValueSerializer rangeValueSerializer = new RangeValueSerializer();
        INSTANCE = rangeValueSerializer;
        // The descriptor declares four elements and takes the data class's fully qualified name as
        // its serial name.
        ClassDescriptorBuilder pluginGeneratedSerialDescriptor = new ClassDescriptorBuilder("qr.barcode.scanner.anyscan.autolayout.data.RangeValue", rangeValueSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("min", false);
        pluginGeneratedSerialDescriptor.addElement("max", false);
        // Only average is marked optional in the descriptor, which matches serialize leaving it
        // out when it equals the midpoint.
        pluginGeneratedSerialDescriptor.addElement("average", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
