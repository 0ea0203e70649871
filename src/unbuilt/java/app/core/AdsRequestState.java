/*
 * Reads and writes one AdsState through a dramerex.sv2 holder taken from G0 on the db0 that
 * gu0.a() returns. Both methods fetch the holder again on each call, after touching
 * AdsEnvironment.INSTANCE, which initializes that class first.
 */
package app.core;

/**
 * Request settings of the ads SDK (moved out of the merged ScreenUtils; needs the ads SDK, which is
 * not served, and is used only by AdMobLoader).
 */
public abstract class AdsRequestState {
    public static final AdsState getState() {
        AdsEnvironment.INSTANCE.getClass();
        return ((dramerex.sv2) ((dramerex.db0) dramerex.gu0.a()).G0.get()).a();
    }

    public static final void setState(AdsState state) {
        AdsEnvironment.INSTANCE.getClass();
        dramerex.sv2 holder = (dramerex.sv2) ((dramerex.db0) dramerex.gu0.a()).G0.get();
        holder.a.setValue(holder, dramerex.sv2.b[0], state);
    }
}
