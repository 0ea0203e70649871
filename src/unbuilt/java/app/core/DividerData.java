/*
 * Immutable value object holding a color string, four edge floats, a data string and an alpha,
 * with value-based equality, hashing and text form. Instances come from the full constructor, from
 * a bit-mask constructor that fills selected fields with fixed defaults, or from copy$default,
 * which rebuilds one from an existing instance.
 */
package app.core;

public final class DividerData {
    /**
     * Mask 45 sets bits 1, 4, 8 and 32: the first color string, top and bottom 15 from the
     * arguments, left and right 16, empty data, and alpha 0 because bit 64 is clear.
     */
    public static final DividerData DEFAULT = new DividerData(15.0f, 15.0f, null, 45);
    /**
     * Mask 127 sets every bit, so the float arguments are ignored: top 20, left 16, right 16,
     * bottom 20, empty data, alpha 1.
     */
    public static final DividerData EMPTY = new DividerData(0.0f, 0.0f, null, 127);
    public final float alpha;
    public final float bottom;
    public final String color;
    public final String data;
    public final float left;
    public final float right;
    public final float top;

    public DividerData(String str, float f, float f2, float f3, float f4, String str2, float f5) {
        Checks.checkNotNullParameter(str, "color");
        Checks.checkNotNullParameter(str2, "data");
        this.color = str;
        this.top = f;
        this.left = f2;
        this.right = f3;
        this.bottom = f4;
        this.data = str2;
        this.alpha = f5;
    }

    /**
     * Color, left, right and bottom are always kept; top, data and alpha come from the source only
     * when bits 2, 32 and 64 are set, otherwise they become 10, str and 1. Example: mask 32 keeps
     * data but gives top 10 and alpha 1; with bit 32 clear a null str fails the data check.
     */
    public static DividerData copy$default(DividerData dividerData, String str, int i) {
        String color = dividerData.color;
        float top = (i & 2) != 0 ? dividerData.top : 10.0f;
        float left = dividerData.left;
        float right = dividerData.right;
        float bottom = dividerData.bottom;
        String data = (i & 32) != 0 ? dividerData.data : str;
        float alpha = (i & 64) != 0 ? dividerData.alpha : 1.0f;
        dividerData.getClass();
        Checks.checkNotNullParameter(color, "color");
        Checks.checkNotNullParameter(data, "data");
        return new DividerData(color, top, left, right, bottom, data, alpha);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DividerData)) {
            return false;
        }
        DividerData dividerData = (DividerData) obj;
        // Float.compare makes NaN equal to NaN while 0.0 and -0.0 count as different.
        if (!Checks.areEqual(this.color, dividerData.color) || Float.compare(this.top, dividerData.top) != 0 || Float.compare(this.left, dividerData.left) != 0 || Float.compare(this.right, dividerData.right) != 0 || Float.compare(this.bottom, dividerData.bottom) != 0 || !Checks.areEqual(this.data, dividerData.data) || Float.compare(this.alpha, dividerData.alpha) != 0) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.hashCode(this.alpha) + HashUtils.mixString(HashUtils.mixFloat(HashUtils.mixFloat(HashUtils.mixFloat(HashUtils.mixFloat(this.color.hashCode() * 31, this.top, 31), this.left, 31), this.right, 31), this.bottom, 31), 31, this.data);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DividerData(color=" + this.color + ", top=" + this.top + ", left=" + this.left + ", right=" + this.right + ", bottom=" + this.bottom + ", data=" + this.data + ", alpha=" + this.alpha + ")";
    }

    /**
     * Each set bit picks the default over the argument: bit 1 the first color string instead of
     * the second, bit 2 top 20 instead of f, bit 4 left 16 instead of 42, bit 16 bottom 20 instead
     * of f2, bit 32 empty data instead of str, bit 64 alpha 1 instead of 0; right is 16 either
     * way.
     */
    public DividerData(float f, float f2, String str, int i) {
        this((i & 1) != 0 ? "#E8EDF1" : "#E6E6E6", (i & 2) != 0 ? 20.0f : f, (i & 4) != 0 ? 16.0f : 42.0f, 16.0f, (i & 16) != 0 ? 20.0f : f2, (i & 32) != 0 ? "" : str, (i & 64) != 0 ? 1.0f : 0.0f);
    }
}
