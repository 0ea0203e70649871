/*
 * Restart callback that reruns owner.RenderAds for a saved slot index when recomposition is
 * requested.
 */
package app.core;

public final class RecomposeUpdate implements SuspendFunction2 {
    public final AdHolderPro owner;
    public final int slotIndex;
    public final int changedBits;

    public RecomposeUpdate(AdHolderPro owner, int slotIndex, int changedBits) {
        this.owner = owner;
        this.slotIndex = slotIndex;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on in the saved bits before ChangedFlags.update; the incoming changed
        // argument is only cast, so a null or non-Integer throws.
        int changed = ChangedFlags.update(this.changedBits | 1);
        this.owner.RenderAds(this.slotIndex, changed, composer);
        return UnitResult.INSTANCE;
    }
}
