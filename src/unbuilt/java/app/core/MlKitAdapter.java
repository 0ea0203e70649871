/*
 * Thin subclass that passes its ML Kit object straight to MlKitBase and adds no behavior.
 */
package app.core;

public final class MlKitAdapter extends MlKitBase 
{
    public MlKitAdapter(com.google.android.gms.internal.mlkit_vision_internal_vkp.j3 ml) {
        super(ml);
    }
}
