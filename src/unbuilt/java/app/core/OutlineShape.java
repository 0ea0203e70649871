/*
 * Builds Compose outlines for three shared shapes chosen by kind. Kind 0 is a rectangle whose
 * corners are rounded by half its shorter side. Kinds 1 and 2 are rectangles stretched past two
 * opposite edges by a density-scaled extension. Any other kind fills the size as a plain
 * rectangle.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public final class OutlineShape implements OutlineFactory {

    public static final OutlineShape roundedRect;
    public static final OutlineShape topTab;
    public static final OutlineShape bottomTab;
    public final int kind;

    static {
        roundedRect = new OutlineShape(0);
        topTab = new OutlineShape(1);
        bottomTab = new OutlineShape(2);
    }


    public OutlineShape(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final ShapeOutline createOutline(long size, LayoutDirection layoutDirection, PixelDensity density) {
        switch (this.kind) {
            case 0:
                float radiusX = Sizes.minDimension(size);
                float radiusY = radiusX / 2;
                // Both 32-bit halves hold half the shorter side. For a 100 by 40 size each corner
                // gets radius 20, which gives fully round ends.
                long cornerRadius = (((long)(Float.floatToRawIntBits(radiusX / 2)) & 4294967295L) | (((long)(Float.floatToRawIntBits(radiusY)) << 32)));
                Placement src = Placements.fromOffsetAndSize(0L, size);
                return new RoundedShapeOutline(new RoundedPlacement(src.left, src.top, src.right, src.bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius));
            case 1:
                float verticalExtension = density.toPx(TabShapeDefaults.edgeExtension);
                float dx = Float.intBitsToFloat((int)(size >> 32));
                // The size packs the width in the high 32 bits and the height in the low 32 bits.
                // With a height of 48 and an 8 px extension, the rectangle spans -8 to 56
                // vertically.
                float dy = Float.intBitsToFloat((int)(size & 0xFFFFFFFFL)) + verticalExtension;
                Placement src2 = new Placement(0.0f, -verticalExtension, dx, dy);
                return new RectShapeOutline(src2);
            case 2:
                float horizontalExtension = density.toPx(TabShapeDefaults.edgeExtension);
                float dx2 = Float.intBitsToFloat((int)(size >> 32)) + horizontalExtension;
                float dy2 = Float.intBitsToFloat((int)(size & 0xFFFFFFFFL));
                Placement src3 = new Placement(-horizontalExtension, 0.0f, dx2, dy2);
                return new RectShapeOutline(src3);
            default:
                Placement src4 = Placements.fromOffsetAndSize(0L, size);
                return new RectShapeOutline(src4);
        }
    }

    @Override

    public String toString() {
        // Only kind 3 has a name of its own; kinds 0 to 2 fall back to Object.toString().
        switch(this.kind) {
            case 3: {
                return "RectangleShape";
            }
        }
        return super.toString();
    }
}
