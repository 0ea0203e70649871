/*
 * Draws a quarter arc from 180 to 270 degrees whose radius is radius times percent. For example,
 * radius 8 and percent 0.5 give r 4 inside 8-by-8 bounds.
 */
package app.core;

public final class CornerArcShape extends CornerTreatment {
    @Override
    public final void buildPath(ShapePath path, float radius, float percent) {
        float r = radius * percent;
        path.reset(0.0F, r, 180.0F, 90.0F);
        path.addArc(0.0F, 0.0F, r * 2.0F, r * 2.0F, 180.0F, 90.0F);
    }
}
