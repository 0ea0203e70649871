/*
 * Function object for a draw step: invoke takes an er4 scope and draws through LayoutDrawer.b with
 * the stored painter, alignment, two ints and shapeStyle.a, then returns Unit.a.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

// Places the captured content using the scope's layout direction and the alignment held by shapeStyle.
public final class DrawLayerAction implements jj2 {
    public final fr4 painter;
    public final jz3 alignment;
    public final DensityProvider density;
    public final int state;
    public final int property2;
    public final ShapeStyle shapeStyle;

    public DrawLayerAction(fr4 painter, jz3 alignment, DensityProvider density, int state, int property2, ShapeStyle shapeStyle) {
        this.painter = painter;
        this.alignment = alignment;
        this.density = density;
        this.state = state;
        this.property2 = property2;
        this.shapeStyle = shapeStyle;
    }

    @Override
    public final Object invoke(Object obj) {
        // Passing anything other than an er4 makes this cast throw ClassCastException.
        er4 contentDrawScope = (er4) obj;
        // The direction is fetched from density on every call rather than stored at construction,
        // so each draw uses the provider's current value.
        LayoutDirection layoutDirection = this.density.getLayoutDirection();
        z50 biasAlignment = this.shapeStyle.a;
        LayoutDrawer.b(contentDrawScope, this.painter, this.alignment, layoutDirection, this.state, this.property2, biasAlignment);
        return Unit.a;
    }
}
