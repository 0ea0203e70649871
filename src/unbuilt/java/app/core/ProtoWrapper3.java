/*
 * Thin final subclass that passes its constructor argument straight to ProtoWrapperBase and adds
 * no behaviour.
 */
package app.core;

public final class ProtoWrapper3 extends ProtoWrapperBase {
    public ProtoWrapper3(com.google.protobuf.j message) {
        super(message);
    }
}
