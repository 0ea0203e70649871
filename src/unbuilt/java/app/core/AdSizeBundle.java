/*
 * Immutable value holding an ad slot's width, height and fluid-height flag. Each field has its own
 * Gson key, and equality, hashing and the string form are all built from the three values.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public final class AdSizeBundle {
    @SerializedName("width")
    public final int width;

    @SerializedName("height")
    public final int height;

    @SerializedName("is_fluid_height")
    public final boolean isFluidHeight;

    public AdSizeBundle(int width, int height, boolean isFluidHeight) {
        this.width = width;
        this.height = height;
        this.isFluidHeight = isFluidHeight;
    }

    /**
     * Two bundles are equal only when width, height and the flag all match. Null or any other type
     * is unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdSizeBundle)) {
            return false;
        }
        AdSizeBundle adSizeBundle = (AdSizeBundle) obj;
        if (this.width != adSizeBundle.width) {
            return false;
        }
        if (this.height != adSizeBundle.height) {
            return false;
        }
        return this.isFluidHeight == adSizeBundle.isFluidHeight;
    }

    @Override
    public final int hashCode() {
        // Width and height are combined through HashHelper.mix, and the flag then adds 1 or 0, so
        // two sizes that differ only in the flag hash one apart.
        int result = HashHelper.mix(this.height, Integer.hashCode(this.width) * 31);
        int fluidHash = this.isFluidHeight ? 1 : 0;
        return result + fluidHash;
    }

    @Override
    public final String toString() {
        return StringHelper.appendAndClose(StringHelper.startWithTwoInts(this.width, this.height, "AdSizeBundle(width=", ", height=", ", isFluid="), this.isFluidHeight, ")");
    }
}
