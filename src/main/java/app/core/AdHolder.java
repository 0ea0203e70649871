/*
 * Holds three ad components (top, middle and bottom) that are created together in the constructor.
 * updateAd routes a native ad to one of them by position. Equality and hashing combine all three
 * components in order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class AdHolder {
    public final AdComponent topAdComponent;
    public final AdComponent middleAdComponent;
    public final AdComponent bottomAdComponent;

    public AdHolder() {
        AdComponent taggedHolder = new AdComponent();
        AdComponent taggedHolder2 = new AdComponent();
        AdComponent taggedHolder3 = new AdComponent();
        this.topAdComponent = taggedHolder;
        this.middleAdComponent = taggedHolder2;
        this.bottomAdComponent = taggedHolder3;
    }

    /**
     * A position of -1 goes to the bottom component with the flag false, 0 goes to the top, and
     * any other value goes to the middle. Top and middle both pass true.
     */
    public final void updateAd(AdAdapter model, int i) {
        Intrinsics.checkNotNullParameter(model, "");
        if (i == -1) {
            this.bottomAdComponent.showNativeAd(model, false);
        } else if (i != 0) {
            this.middleAdComponent.showNativeAd(model, true);
        } else {
            this.topAdComponent.showNativeAd(model, true);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdHolder)) {
            return false;
        }
        AdHolder adHolder = (AdHolder) obj;
        return Intrinsics.areEqual(this.topAdComponent, adHolder.topAdComponent) && Intrinsics.areEqual(this.middleAdComponent, adHolder.middleAdComponent) && Intrinsics.areEqual(this.bottomAdComponent, adHolder.bottomAdComponent);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination, equal to (top*31 + middle)*31 + bottom.
        return this.bottomAdComponent.hashCode() + ((this.middleAdComponent.hashCode() + (this.topAdComponent.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "AdHolder(topAdComponent=" + this.topAdComponent + ", middleAdComponent=" + this.middleAdComponent + ", bottomAdComponent=" + this.bottomAdComponent + ")";
    }
}
