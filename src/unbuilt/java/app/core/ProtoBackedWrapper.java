/*
 * Passes the given protobuf object straight to the ProtoHolder constructor and adds nothing.
 */
package app.core;

public final class ProtoBackedWrapper
        extends ProtoHolder {
    public ProtoBackedWrapper(com.google.protobuf.j proto) {
        super(proto);
    }
}
