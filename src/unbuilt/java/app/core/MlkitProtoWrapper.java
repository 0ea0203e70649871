/*
 * Passes the given ML Kit proto object straight to the MlkitProtoBase constructor.
 */
package app.core;

public final class MlkitProtoWrapper extends MlkitProtoBase {
    public MlkitProtoWrapper(com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 proto) {
        super(proto);
    }
}
