/*
 * Builder for a key template message. Each setter first calls ensureMutable and then writes one
 * field of the held message through the static setters on KeyTemplateMessage. clone returns the
 * result of copyBuilder.
 */
package app.core;

import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;

public final class KeysetProtoBuilder extends MessageBuilder implements MessageView {
    public KeysetProtoBuilder(com.google.crypto.tink.shaded.protobuf.e prototype) {
        super(prototype);
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e getUnknownFields() {
        // Returns defaultInstance as the unknown-fields value instead of a set belonging to this
        // message.
        return defaultInstance;
    }

    public final void setOutputPrefixType(OutputPrefixType outputPrefixType) {
        // Every setter calls ensureMutable before writing this.message, and the message must
        // actually be a KeyTemplateMessage for the cast to succeed.
        ensureMutable();
        KeyTemplateMessage.setOutputPrefixType((KeyTemplateMessage) this.message, outputPrefixType);
    }

    public final void setTypeUrl(String str) {
        ensureMutable();
        KeyTemplateMessage.setTypeUrl((KeyTemplateMessage) this.message, str);
    }

    public final void setValue(ByteString byteString) {
        ensureMutable();
        KeyTemplateMessage.setValue((KeyTemplateMessage) this.message, byteString);
    }
}
