/*
 * A message builder whose single setter calls copyOnWrite before writing the string into the
 * StringValueMessage instance.
 */
package app.core;

public final class ProtoStringBuilder extends MessageBuilder {
    public final void setValue(String value) {
        copyOnWrite();
        StringValueMessage.setValue((StringValueMessage) instance, value);
    }

    public ProtoStringBuilder(com.google.protobuf.j defaultInstance) {
        super(defaultInstance);
    }
}
