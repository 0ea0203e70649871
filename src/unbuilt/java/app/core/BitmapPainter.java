/*
 * Paints a whole bitmap scaled to the current draw area, with settable alpha and color filter. The
 * constructor packs the bitmap's width and height into one long and checks it against the bitmap.
 * That long is the source size, and it is also the intrinsic size reported to layout. Equality,
 * hashing and the text form depend only on the image, the zero offset, the source size and the
 * filter quality.
 */
package app.core;

public final class BitmapPainter extends PaywallState {
    public final ImageBitmap image;
    public final long srcSize;
    public final int filterQuality;
    public float alpha;
    public PaintColorFilter colorFilter;
    public final long dstSize;

    public BitmapPainter(ImageBitmap image) {
        super();
        // Width goes in the upper 32 bits and height in the lower 32, so a 100x50 bitmap gives
        // (100 << 32) | 50.
        long size = (long) image.bitmap.getWidth() << 32 | image.bitmap.getHeight() & 0xffffffffL;
        this.image = image;
        this.srcSize = size;
        this.filterQuality = 1;
        // The source offset is always zero.
        if ((int) 0L >= 0 && (int) 0L >= 0) {
            int width = (int) (this.srcSize >> 32);
            if (width >= 0) {
                int height = (int) (this.srcSize & 0xffffffffL);
                // The size must be non-negative and no larger than the bitmap in either dimension;
                // otherwise control falls through to the IllegalArgumentException below.
                if (height >= 0 && width <= image.bitmap.getWidth() && height <= image.bitmap.getHeight()) {
                    dstSize = this.srcSize;
                    alpha = 1.0F;
                    return;
                }
            }
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    @Override
    public final void applyAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final void applyColorFilter(PaintColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    @Override
    public final long getIntrinsicSize() {
        return IntSizeKt.toSize(this.dstSize);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof BitmapPainter) {
            BitmapPainter painter = (BitmapPainter) other;
            // Alpha and colorFilter are left out, so two painters that differ only in those values
            // are equal.
            if (Checks.areEqual(this.image, painter.image) && IntOffset.isSame(0L, 0L) && IntSize.isSame(this.srcSize, painter.srcSize) && this.filterQuality == painter.filterQuality) {
                return true;
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        // The draw area's float width and height are rounded and repacked into an int size, so
        // 99.6 x 40.2 becomes 100 x 40.
        long dstSize = (long) Math.round(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL))) & 0xffffffffL;
        DrawScope.drawImage(drawScope, this.image, this.srcSize, dstSize, this.alpha, this.colorFilter,
                this.filterQuality, 328);
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares, with a zero offset mixed in, so equal
        // painters get equal hashes.
        int hash = HashCodes.mix(HashCodes.mix(this.image.hashCode() * 31, 0L, 31), this.srcSize, 31);
        return Integer.hashCode(this.filterQuality) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BitmapPainter(image=").append(this.image).append(", srcOffset=")
                .append(IntOffset.describe(0L)).append(", srcSize=").append(IntSize.describe(this.srcSize))
                .append(", filterQuality=");
        // Quality codes map to None for 0, Medium for 2 and High for 3, and any other code gives
        // Unknown; the value 1 set in the constructor gives an empty label.
        return builder.append(this.filterQuality == 0 ? "None" : (this.filterQuality == 1 ? ""
                :
                        (this.filterQuality == 2 ? "Medium"
                                : (this.filterQuality == 3 ? "High" : "Unknown"))))
                .append(')').toString();
    }
}
