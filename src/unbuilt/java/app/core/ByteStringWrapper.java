/*
 * Passes its source straight to the ProtoWrapper constructor and adds nothing else.
 */
package app.core;

public final class ByteStringWrapper extends ProtoWrapper {
    public ByteStringWrapper(com.google.protobuf.j source) {
        super(source);
    }
}
