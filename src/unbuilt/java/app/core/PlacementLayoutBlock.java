/*
 * Places one painter in a layout scope when invoked, with the placement chosen by mode. Modes 0, 4
 * and 6 and any unlisted mode call placeRelative at the origin. Modes 3, 5 and 7 call place at the
 * origin. Mode 1 does the same as mode 0 after a null check on the scope.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public final class PlacementLayoutBlock implements Invokable {
    public final int mode;
    public final Painter placeable;

    public PlacementLayoutBlock(Painter painter, int i) {
        this.mode = i;
        this.placeable = painter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        DrawScope drawScope = (DrawScope) obj;
        switch (i) {
            case 0:
                DrawScope.placeRelative(drawScope, this.placeable, 0, 0);
                break;
            case 1:
                Intrinsics.checkNotNull(drawScope, "$this$layout");
                DrawScope.placeRelative(drawScope, this.placeable, 0, 0);
                break;
            case 2: {
                LayoutDirection direction = drawScope.getLayoutDirection();
                LayoutDirection ltr = LayoutDirection.Ltr;
                Painter placeable = this.placeable;
                // Mode 2 aligns the painter to the end edge when the direction is not LTR and the
                // width is non-zero; otherwise it draws at the painter's own offset. Example:
                // width 300 and painter width 120 give x 180 and y 0. These are packed with x in
                // the high 32 bits and y in the low 32 bits, then added to the painter's offset.
                if (direction != ltr && drawScope.getWidth() != 0) {
                    // Right-to-left: align the placeable to the end of the available width
                    int x = drawScope.getWidth() - placeable.width;
                    int y = (int) 0L;
                    DrawScope.beginPlacement(drawScope, placeable);
                    placeable.draw(IntOffset.plus((y & 0xffffffffL) | ((long) (x - y) << 32), placeable.offset), 0.0F, null);
                } else {
                    DrawScope.beginPlacement(drawScope, placeable);
                    placeable.draw(IntOffset.plus(0L, placeable.offset), 0.0F, null);
                }
                return Unit.INSTANCE;
            }
            case 3:
                DrawScope.place(drawScope, this.placeable, 0, 0);
                break;
            case 4:
                DrawScope.placeRelative(drawScope, this.placeable, 0, 0);
                break;
            case 5:
                DrawScope.place(drawScope, this.placeable, 0, 0);
                break;
            case 6:
                DrawScope.placeRelative(drawScope, this.placeable, 0, 0);
                break;
            case 7:
                DrawScope.place(drawScope, this.placeable, 0, 0);
                break;
            default:
                DrawScope.placeRelative(drawScope, this.placeable, 0, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
