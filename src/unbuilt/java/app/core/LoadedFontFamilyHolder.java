/*
 * Wraps one TypefaceHandle as a FontFamilyBase. Equality, hash and text form all come from that
 * handle, so holders of equal handles count as the same family.
 */
package app.core;

public final class LoadedFontFamilyHolder extends FontFamilyBase {
    public final TypefaceHandle typeface;

    public LoadedFontFamilyHolder(TypefaceHandle typeface) {
        this.typeface = typeface;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // An object of another type, or a holder with an unequal handle, compares unequal.
            if (!(other instanceof LoadedFontFamilyHolder) || !this.typeface.equals(((LoadedFontFamilyHolder) other).typeface)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.typeface.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadedFontFamily(typeface=" + this.typeface + ")";
    }
}
