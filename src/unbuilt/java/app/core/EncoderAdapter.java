/*
 * ProtoAdapter2 subclass that only forwards its message argument to the superclass constructor.
 */
package app.core;

public final class EncoderAdapter extends ProtoAdapter2 {
    public EncoderAdapter(com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 message) {
        super(message);
    }
}
