/*
 * Layout node that measures its child within constraints shrunk by the four paddings rounded to
 * pixels. It then sizes itself to the child plus padding, clamped to the incoming constraints, and
 * places the child through PlaceAction.
 */
package app.core;

public final class PaddingModifier extends ModifierNodeBase implements androidx.compose.ui.node.f {
  /** Paddings at start/top/end/bottom. */
  public float startPadding;
  public float topPadding;
  public float endPadding;
  public float bottomPadding;
  public boolean rtl;
  @Override
  public final LayoutResult h(DensityProvider measure, MeasurableChild child, long constraints) {
    int startPixels = measure.roundToPx(this.startPadding);
    int horizontal = measure.roundToPx(this.endPadding) + startPixels;
    int topPixels = measure.roundToPx(this.topPadding);
    int vertical = measure.roundToPx(this.bottomPadding) + topPixels;
    // If start and end round to 10 and 6 pixels, horizontal is 16: the child gets constraints 16
    // narrower, and a 100-pixel child yields width 116 before clamping.
    PlacedChild placeable = child.measure(ConstraintMath.offset(-horizontal, constraints, -vertical));
    return DensityProvider.layout(measure,
	ConstraintMath.constrainWidth(placeable.width + horizontal, constraints),
	ConstraintMath.constrainHeight(placeable.height + vertical, constraints),
	new PlaceAction(19, this, placeable));
  }
  public PaddingModifier() {}
}
