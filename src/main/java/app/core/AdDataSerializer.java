/*
 * Turns AdData to and from the structured form of a kotlinx.serialization format, with one
 * optional string element, adType, at index 0. The static block builds the single INSTANCE and its
 * descriptor before either can be used, and both deserialize and serialize open and close a
 * structure on that same descriptor. Decoding gathers the fields into locals plus a bit mask and
 * leaves any defaults to AdData's constructor, while encoding is handed to AdData.writeSelf.
 */
package app.core;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import qr.barcode.scanner.anyscan.autolayout.data.AdData;

/**
 * Serializer of AdData under the serial name "AD"; it decodes the fields by index and hands the
 * bits of the fields seen to AdData's deserialization constructor.
 */
public final class AdDataSerializer implements GeneratedSerializer<AdData> {
    public static final AdDataSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    /**
     * One serializer per descriptor element, in index order: adType is a plain string.
     */
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    public AdData deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        // Elements may arrive in any order or be left out, so the loop asks the decoder for the
        // next index until it reports DECODE_DONE.
        CompositeDecoder input = decoder.beginStructure(desc);
        String adType = null;
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    adType = input.decodeStringElement(desc, 0);
                    // Bit 0 records that adType was present; an input without adType ends with
                    // seen 0 and adType null, and AdData's constructor decides what that means.
                    seen |= 1;
                    break;
                default:
                    // No index beyond 0 exists in this one-element descriptor, so any other index
                    // is reported as an unknown field.
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure must follow the loop so the decoder leaves the enclosing object before the
        // next value is read.
        input.endStructure(desc);
        return new AdData(seen, adType);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, AdData value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // AdData writes its own elements into the open structure; this method only brackets them
        // with begin and end.
        AdData.writeSelf(value, output, desc);
        output.endStructure(desc);
    }

    static {
        AdDataSerializer serializer = new AdDataSerializer();
        INSTANCE = serializer;
        // The element count 1 must match the cases decoded above; a new element here needs a
        // matching case in deserialize.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("AD", serializer, 1);
        // true marks adType optional, so input without it is not a format error.
        builder.addElement("adType", true);
        descriptor = builder;
    }
}
