/*
 * Immutable value holding an image result: source Uri, an optional bitmap, sample size, rotation
 * degrees, two flip flags and an optional error. It has field-by-field equals, hashCode and
 * toString, and hashCode reads the same seven fields that equals compares.
 */
package app.core;

import android.graphics.Bitmap;
import android.net.Uri;

public final class CropResult {
    public final Uri uri;
    public final Bitmap bitmap;
    public final int loadSampleSize;
    public final int degreesRotated;
    public final boolean flipHorizontally;
    public final boolean flipVertically;
    public final Exception error;

    /**
     * The fields are compared in declaration order; the nullable references go through
     * NullChecks.areEqual and the primitives through direct comparison.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CropResult)) {
            return false;
        } else {
            if (!NullChecks.areEqual(this.uri, ((CropResult) other).uri)) {
                return false;
            } else if (!NullChecks.areEqual(this.bitmap, ((CropResult) other).bitmap)) {
                return false;
            } else if (this.loadSampleSize != ((CropResult) other).loadSampleSize) {
                return false;
            } else if (this.degreesRotated != ((CropResult) other).degreesRotated) {
                return false;
            } else if (this.flipHorizontally != ((CropResult) other).flipHorizontally) {
                return false;
            } else if (this.flipVertically != ((CropResult) other).flipVertically) {
                return false;
            } else if (!NullChecks.areEqual(this.error, ((CropResult) other).error)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Requires a non-null uri, since it is dereferenced directly; a null bitmap or error
        // contributes 0 instead.
        int result = this.uri.hashCode() * 31;
        Bitmap bitmap = this.bitmap;
        int withBitmap = (result + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
        int withSampleSize = FormatUtil.hashStep(this.loadSampleSize, withBitmap, 31);
        // The sample size, rotation and both flags are folded in declaration order, each step
        // passing 31 as the multiplier.
        int withFlags = HashUtils.hashBoolean(HashUtils.hashBoolean(FormatUtil.hashStep(this.degreesRotated, withSampleSize, 31), 31, this.flipHorizontally), 31, this.flipVertically);
        Exception error = this.error;
        // The error hash is added last without a further multiply by 31.
        return withFlags + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed prefix is "Result(" rather than the class name.
        StringBuilder builder = new StringBuilder("Result(uri=");
        builder.append(this.uri);
        builder.append(", bitmap=");
        builder.append(this.bitmap);
        builder.append(", loadSampleSize=");
        HashUtils.appendInts(builder, this.loadSampleSize, ", degreesRotated=", this.degreesRotated, ", flipHorizontally=");
        builder.append(this.flipHorizontally);
        builder.append(", flipVertically=");
        builder.append(this.flipVertically);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(')');
        return builder.toString();
    }

    public CropResult(Uri uri, Bitmap bitmap, int loadSampleSize, int degreesRotated, boolean flipHorizontally, boolean flipVertically, Exception error) {
        this.uri = uri;
        this.bitmap = bitmap;
        this.loadSampleSize = loadSampleSize;
        this.degreesRotated = degreesRotated;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        this.error = error;
    }
}
