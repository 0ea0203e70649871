/*
 * A kotlinx.serialization serializer for FunctionConfig under the serial name function_config,
 * with four optional elements: three nullable strings and a model config. Deserializing loops over
 * the element indices the decoder reports, fills locals and sets one bit per element seen, then
 * passes that bitmask to the FunctionConfig constructor. Serializing leaves out each element that
 * holds its default (null for the strings, Defaults.DEFAULT for the model config) unless the
 * encoder asks for defaults.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;

public final class FunctionConfigSerializer2 implements Serializer {
    public static final FunctionConfigSerializer2 INSTANCE = new FunctionConfigSerializer2();
    private static final SerialDescriptor descriptor;

    static {
        // 4 is the element count; each true flag marks that element optional, so its key may be
        // absent from the input.
        GeneratedDescriptor pluginGeneratedSerialDescriptor = new GeneratedDescriptor("function_config", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("template_id", true);
        pluginGeneratedSerialDescriptor.addElement("prompt", true);
        pluginGeneratedSerialDescriptor.addElement("system_instruction", true);
        pluginGeneratedSerialDescriptor.addElement("model_config", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Resolved[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order must match element indices 0 to 3; only the model config serializer is
        // non-nullable.
        return new Resolved[]{Mapper.nullable(stringSerializer), Mapper.nullable(stringSerializer), Mapper.nullable(stringSerializer), ModelConfigSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder a = decoder.beginStructure(serialDescriptor);
        String str = null;
        boolean z = true;
        // Bitmask of decoded elements: 1 template_id, 2 prompt, 4 system_instruction, 8
        // model_config; input with only prompt and model_config yields 10.
        int i = 0;
        String str2 = null;
        String str3 = null;
        ModelConfig modelConfig = null;
        while (z) {
            int decodeElementIndex = a.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // The previous value is passed in, so a repeated key decodes against what was
                // already read.
                str = (String) a.decodeNullableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str2 = (String) a.decodeNullableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str2);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                str3 = (String) a.decodeNullableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str3);
                i |= 4;
            } else if (decodeElementIndex != 3) {
                // Any index outside 0 to 3 is rejected.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                modelConfig = (ModelConfig) a.decodeSerializableElement(serialDescriptor, 3, ModelConfigSerializer.INSTANCE, modelConfig);
                i |= 8;
            }
        }
        a.endStructure(serialDescriptor);
        // Elements never seen stay null in the locals; the mask records which were actually read.
        return new FunctionConfig(i, str, str2, str3, modelConfig);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        FunctionConfig functionConfig = (FunctionConfig) obj;
        // Both null checks run before beginStructure, so a null value throws before any output
        // starts.
        Checks.notNull(encoder, "encoder");
        Checks.notNull(functionConfig, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder b = encoder.beginStructure(serialDescriptor);

        // Same rule for all four elements: written when defaults are requested or the value
        // differs from its default.
        if (b.shouldEncodeElementDefault(serialDescriptor) || functionConfig.templateId != null) {
            b.encodeNullableElement(serialDescriptor, 0, StringSerializer.INSTANCE, functionConfig.templateId);
        }

        if (b.shouldEncodeElementDefault(serialDescriptor)) {
            b.encodeNullableElement(serialDescriptor, 1, StringSerializer.INSTANCE, functionConfig.prompt);
        } else {
            if (functionConfig.prompt == null) {
            } else {
                b.encodeNullableElement(serialDescriptor, 1, StringSerializer.INSTANCE, functionConfig.prompt);
            }
        }

        if (b.shouldEncodeElementDefault(serialDescriptor) || functionConfig.systemInstruction != null) {
            b.encodeNullableElement(serialDescriptor, 2, StringSerializer.INSTANCE, functionConfig.systemInstruction);
        }
        // The model config is compared with equals against Defaults.DEFAULT, so an equal but
        // distinct instance is also left out.
        if (b.shouldEncodeElementDefault(serialDescriptor) || !Checks.areEqual(functionConfig.modelConfig, Defaults.DEFAULT)) {
            b.encodeSerializableElement(serialDescriptor, 3, ModelConfigSerializer.INSTANCE, functionConfig.modelConfig);
        }
        b.endStructure(serialDescriptor);
    }
}
