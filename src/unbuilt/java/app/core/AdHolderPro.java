/*
 * Holds three ad views and renders one of them inside a composable group chosen by position: 0
 * shows the top view, -1 the bottom view and any other value the middle one. RenderAds uses change
 * flags to skip the work when neither the position nor this holder changed, and attaches an update
 * block to the restart scope. The other methods give value semantics: a copy controlled by a keep
 * mask, field-by-field equality and a hash that agrees with it.
 */
package app.core;

import android.view.View;

public final class AdHolderPro {
    public final View topAd;
    public final View middleAd;
    public final View bottomAd;
    public AdHolderPro(View topAd, View middleAd, View bottomAd) {
        this.topAd = topAd;
        this.middleAd = middleAd;
        this.bottomAd = bottomAd;
    }
    public static AdHolderPro copy(AdHolderPro adHolder, View topAd, View middleAd, View bottomAd, int $changed
    ) {
        // Each set bit keeps the holder's existing view; $changed = 5 keeps top and bottom and
        // takes the middle view from the argument.
        View topAd1 = ($changed & 1) != 0 ? adHolder.topAd : topAd;
        View middleAd1 = ($changed & 2) != 0 ? adHolder.middleAd : middleAd;
        View bottomAd1 = ($changed & 4) != 0 ? adHolder.bottomAd : bottomAd;
        return new AdHolderPro(topAd1, middleAd1, bottomAd1);
    }
    public final void RenderAds(final int zIndex, int i2, UiComposer androidComposer) {
        UiComposerImpl androidComposerImpl = (UiComposerImpl) androidComposer;
        androidComposerImpl.beginRestartGroup(-1864075720);
        // If the caller has not already reported on zIndex (bits 6 clear), bit 4 marks it changed
        // and bit 2 unchanged; bit 32 or bit 16 does the same for this holder.
        int i4 = ((i2 & 6) == 0 ? (androidComposerImpl.changedInt(zIndex) ? 4 : 2) | i2 : i2) | (androidComposerImpl.changedInstance(this) ? 32 : 16);
        // (i4 & 19) == 18 means both are unchanged and bit 1 is clear: with i2 = 0 and nothing
        // changed, i4 is 2 | 16 = 18, so the group is skipped.
        if (androidComposerImpl.shouldRender(i4 & 1, (i4 & 19) != 18)) {
            if (zIndex == 0) {
                androidComposerImpl.beginReplaceGroup(1247445315);
                AdSlot.show(topAd, true, androidComposerImpl, 48);
                androidComposerImpl.endGroup(false);
            } else if (zIndex == -1) {
                androidComposerImpl.beginReplaceGroup(1247578181);
                AdSlot.show(bottomAd, false, androidComposerImpl, 48);
                androidComposerImpl.endGroup(false);
            } else {
                androidComposerImpl.beginReplaceGroup(1247668391);
                AdSlot.show(middleAd, true, androidComposerImpl, 48);
                androidComposerImpl.endGroup(false);
            }
        } else {
            androidComposerImpl.skipGroup();
        }
        // The update block stores this holder, the position and the caller's original flags i2
        // rather than the computed i4.
        RecomposeScope scope = androidComposerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RecomposeUpdate(this, zIndex, i2);
        }
    }
    @Override
    public final boolean equals(Object $this$other) {
        if (this == $this$other) {
            return true;
        }
        if (!($this$other instanceof AdHolderPro)) {
            return false;
        }
        AdHolderPro other = (AdHolderPro) $this$other;
        if (!Intrinsics.areEqual(topAd, other.topAd)) {
            return false;
        }
        if (!Intrinsics.areEqual(middleAd, other.middleAd)) {
            return false;
        }
        if (!Intrinsics.areEqual(bottomAd, other.bottomAd)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares, with base 31 and null counting as
        // 0.
        return (bottomAd == null ? 0 : bottomAd.hashCode()) + (((middleAd == null ? 0 : middleAd.hashCode()) + ((topAd == null ? 0 : topAd.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "AdHolderPro(topAd=" + topAd + ", middleAd=" + middleAd + ", bottomAd=" + bottomAd + ")";
    }
}
