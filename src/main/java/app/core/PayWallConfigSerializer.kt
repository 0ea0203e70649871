/*
 * Converts PayWallConfig to and from a structured format by hand with kotlinx.serialization. The
 * descriptor fixes the element names and their indices 0 to 7, which deserialize and serialize
 * both use, so all three must change together. Decoding takes fields in any order, marks each one
 * it sees in a bit mask and passes the mask to PayWallConfig's constructor. Encoding writes the
 * fields in index order.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * JSON form of PayWallConfig: name, desc, plans, defaultPlan, planRecommendation, duration, layout,
 * trialSwitch. name, plans, defaultPlan and planRecommendation are required; the others take
 * PayWallConfig's defaults when absent.
 */
object PayWallConfigSerializer : KSerializer<PayWallConfig> {
    /**
     * Built once and reused for every read and write, so decoding and encoding use the same list
     * and map shapes.
     */
    private val plansSerializer = ListSerializer(String.serializer())
    private val recommendationSerializer = MapSerializer(String.serializer(), String.serializer())

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("PayWallConfig") {
        element("name", String.serializer().descriptor)
        // isOptional lets input leave out desc, duration, layout and trialSwitch; the other four
        // elements have no such flag.
        element("desc", String.serializer().descriptor, isOptional = true)
        element("plans", plansSerializer.descriptor)
        element("defaultPlan", String.serializer().descriptor)
        element("planRecommendation", recommendationSerializer.descriptor)
        element("duration", Long.serializer().descriptor, isOptional = true)
        element("layout", String.serializer().descriptor, isOptional = true)
        element("trialSwitch", Boolean.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): PayWallConfig = decoder.decodeStructure(descriptor) {
        // Bit i marks element i as read: name 1, desc 2, plans 4, defaultPlan 8,
        // planRecommendation 16, duration 32, layout 64, trialSwitch 128. Input with only the four
        // required fields gives 1+4+8+16 = 29.
        var mask = 0
        var name: String? = null
        var desc: String? = null
        var plans: List<String>? = null
        var defaultPlan: String? = null
        var recommendation: Map<String, String>? = null
        // duration stays 0 when it is absent, with bit 32 clear.
        var duration = 0L
        var layout: String? = null
        var trialSwitch: Boolean? = null
        while (true) {
            // decodeElementIndex reports each element as the format meets it, then DECODE_DONE at
            // the end. An index beyond 7 throws a SerializationException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { name = decodeStringElement(descriptor, 0); mask = mask or 1 }
                1 -> { desc = decodeStringElement(descriptor, 1); mask = mask or 2 }
                2 -> { plans = decodeSerializableElement(descriptor, 2, plansSerializer); mask = mask or 4 }
                3 -> { defaultPlan = decodeStringElement(descriptor, 3); mask = mask or 8 }
                4 -> { recommendation = decodeSerializableElement(descriptor, 4, recommendationSerializer); mask = mask or 16 }
                5 -> { duration = decodeLongElement(descriptor, 5); mask = mask or 32 }
                6 -> { layout = decodeStringElement(descriptor, 6); mask = mask or 64 }
                // An explicit null still sets bit 128, so in the mask a null trialSwitch differs
                // from a missing one.
                7 -> { trialSwitch = decodeNullableSerializableElement(descriptor, 7, Boolean.serializer().nullable); mask = mask or 128 }
                else -> throw kotlinx.serialization.SerializationException("Unknown index $index")
            }
        }
        // Values whose bit is clear are still passed here, as null or 0.
        PayWallConfig(mask, name, desc, plans, defaultPlan, recommendation, duration, layout, trialSwitch)
    }

    override fun serialize(encoder: Encoder, value: PayWallConfig) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.name)
        // desc is always written, even when it equals its default, because this serializer never
        // asks the encoder whether to skip defaults.
        encodeStringElement(descriptor, 1, value.desc)
        // The unchecked casts give plansSerializer and recommendationSerializer the element types
        // they declare.
        @Suppress("UNCHECKED_CAST")
        encodeSerializableElement(descriptor, 2, plansSerializer, value.plans as List<String>)
        encodeStringElement(descriptor, 3, value.defaultPlan)
        @Suppress("UNCHECKED_CAST")
        encodeSerializableElement(descriptor, 4, recommendationSerializer, value.planRecommendation as Map<String, String>)
        encodeLongElement(descriptor, 5, value.duration)
        // layout is the only field left out when it is null, so it is absent from the output
        // rather than written as null.
        value.layout?.let { encodeStringElement(descriptor, 6, it) }
        // Unlike layout, trialSwitch is written even when it is null, as an explicit null.
        encodeNullableSerializableElement(descriptor, 7, Boolean.serializer().nullable, value.trialSwitch)
    }
}
