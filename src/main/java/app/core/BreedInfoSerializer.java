/*
 * deserialize reads elements in whatever order the input gives and records each one in a bit of
 * seen. BreedInfo's constructor then rejects a missing name and sets a missing percent to 0.
 * serialize always writes name, but writes matchPercent only when it is nonzero or the format asks
 * for defaults. The descriptor built in the static block fixes the element names and indices that
 * both directions use.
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

/**
 * Serializer of BreedInfo under the serial name "app.core.BreedInfo"; it decodes the fields by index and hands the
 * bits of the fields seen to BreedInfo's deserialization constructor.
 */
public final class BreedInfoSerializer implements GeneratedSerializer<BreedInfo> {
    public static final BreedInfoSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    public KSerializer<?>[] childSerializers() {
        // The order matches the element indices: 0 is name as a string, 1 is matchPercent as an
        // int.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    public BreedInfo deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String name = null;
        int matchPercent = 0;
        int seen = 0;
        while (true) {
            // Elements may arrive in any order; DECODE_DONE ends the object.
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    name = input.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    matchPercent = input.decodeIntElement(desc, 1);
                    seen |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // For example, {"name":"Beagle"} gives seen 1 and matchPercent 0, while
        // {"matchPercent":80} gives seen 2 and the constructor raises the missing-field error.
        return new BreedInfo(seen, name, matchPercent);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, BreedInfo value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, value.name);
        // A zero percent is left out unless the format encodes defaults; decoding then restores 0
        // because bit 2 is missing.
        if (output.shouldEncodeElementDefault(desc, 1) || value.matchPercent != 0) {
            output.encodeIntElement(desc, 1, value.matchPercent);
        }
        output.endStructure(desc);
    }

    static {
        BreedInfoSerializer serializer = new BreedInfoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("app.core.BreedInfo", serializer, 2);
        builder.addElement("name", false);
        // true marks matchPercent as optional, matching its default of 0, while name stays
        // required.
        builder.addElement("matchPercent", true);
        descriptor = builder;
    }
}
