/*
 * Serializer for FunctionConfig with four elements: three nullable strings (template_id, prompt,
 * system_instruction) and a model_config object. deserialize reads elements in whatever order the
 * decoder reports them and records which ones it saw in a bit mask. serialize writes an element
 * only when defaults must be encoded or the value differs from its default. The descriptor is
 * built once in the static block and shared by all three operations.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;

public final class FunctionConfigSerializer implements GeneratedTypeSerializer {

    public static final FunctionConfigSerializer INSTANCE;

    private static final TypeDescriptor descriptor;

    static {
        FunctionConfigSerializer functionConfigSerializer = new FunctionConfigSerializer();
        INSTANCE = functionConfigSerializer;
        // The order of the addElement calls fixes indices 0 to 3, which deserialize, serialize and
        // childSerializers all rely on.
        PluginTypeDescriptor generatedDescriptor = new PluginTypeDescriptor("function_config", functionConfigSerializer, 4);
        generatedDescriptor.addElement("template_id", true);
        generatedDescriptor.addElement("prompt", true);
        generatedDescriptor.addElement("system_instruction", true);
        generatedDescriptor.addElement("model_config", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Resolved[] childSerializers() {
        // Same order as the element indices: the three strings are nullable and the model config
        // is not.
        return new Resolved[]{Mapper.nullable(StringFieldSerializer.INSTANCE), Mapper.nullable(StringFieldSerializer.INSTANCE), Mapper.nullable(StringFieldSerializer.INSTANCE), ModelConfigSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(DataDecoder decoder) {
        TypeDescriptor desc = descriptor;
        CompositeDataDecoder composite = decoder.beginStructure(desc);
        int reading = 1;
        ModelConfig modelConfig = null;
        // Bit n of seenMask records that element n was read.
        int seenMask = 0;
        String templateId = null;
        String prompt = null;
        String systemInstruction = null;
        while (reading != 0) {
            int index = composite.decodeElementIndex(desc);
            // The code treats -1 as the end of the input.
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                // The current value is passed in as the previous one, so a repeated element is
                // decoded with the earlier value available.
                templateId = (String) composite.decodeNullableElement(desc, 0, StringFieldSerializer.INSTANCE, templateId);
                seenMask |= 1;
            } else if (index == 1) {
                prompt = (String) composite.decodeNullableElement(desc, 1, StringFieldSerializer.INSTANCE, prompt);
                seenMask |= 2;
            } else if (index == 2) {
                systemInstruction = (String) composite.decodeNullableElement(desc, 2, StringFieldSerializer.INSTANCE, systemInstruction);
                seenMask |= 4;
            } else {
                // Any index outside 0 to 3 throws UnknownFieldException.
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                modelConfig = (ModelConfig) composite.decodeElement(desc, 3, ModelConfigSerializer.INSTANCE, modelConfig);
                seenMask |= 8;
            }
        }
        composite.endStructure(desc);
        // For example, input with only prompt and model_config gives mask 2|8 = 10, so the
        // constructor is told which fields were read.
        return new FunctionConfig(seenMask, templateId, prompt, systemInstruction, modelConfig);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(DataEncoder encoder, Object value) {
        FunctionConfig functionConfig = (FunctionConfig) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(functionConfig, "value");
        TypeDescriptor desc = descriptor;
        CompositeDataEncoder composite = encoder.beginStructure(desc);
        // A null string counts as the default and is skipped unless shouldEncodeDefaults is true.
        if (composite.shouldEncodeDefaults(desc) || functionConfig.templateId != null) {
            composite.encodeNullableElement(desc, 0, StringFieldSerializer.INSTANCE, functionConfig.templateId);
        }
        if (composite.shouldEncodeDefaults(desc) || functionConfig.prompt != null) {
            composite.encodeNullableElement(desc, 1, StringFieldSerializer.INSTANCE, functionConfig.prompt);
        }
        if (composite.shouldEncodeDefaults(desc) || functionConfig.systemInstruction != null) {
            composite.encodeNullableElement(desc, 2, StringFieldSerializer.INSTANCE, functionConfig.systemInstruction);
        }
        // model_config is compared with ModelConfigDefaults.DEFAULT rather than with null, so an
        // unchanged default is omitted unless defaults are encoded.
        if (composite.shouldEncodeDefaults(desc) || !Intrinsics.areEqual(functionConfig.modelConfig, ModelConfigDefaults.DEFAULT)) {
            composite.encodeElement(desc, 3, ModelConfigSerializer.INSTANCE, functionConfig.modelConfig);
        }
        composite.endStructure(desc);
    }
}
