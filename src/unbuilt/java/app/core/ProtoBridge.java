/*
 * Builder subclass that only passes its message to ProtoBuilderBase.
 */
package app.core;

public final class ProtoBridge extends ProtoBuilderBase {
    public ProtoBridge(com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 message) {
        super(message);
    }
}
