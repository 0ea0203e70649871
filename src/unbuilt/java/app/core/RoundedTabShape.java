/*
 * Draws a tab outline with four rounded corners, with the top-left corner pushed down by a slant
 * of tan(-5°) across the width. The corner arcs are added in one pass around the path, which is
 * closed and returned as a path outline.
 */
package app.core;

import android.graphics.RectF;

import androidx.compose.ui.unit.LayoutDirection;

public final class RoundedTabShape implements OutlineShape {
    public final float radius;

    public RoundedTabShape(float radius) {
        this.radius = radius;
    }

    @Override
    public final ShapeOutline createOutline(long j, LayoutDirection layoutDirection, ScreenDensity density) {
	    var outline = PathFactory.create();
        var path = outline.path;

        // The packed size holds the width's float bits in the high 32 bits and the height's in the
        // low 32 bits.
        long j2 = j >> 32;
        float width = Float.intBitsToFloat((int)j2);
        long j3 = j & 0xFFFFFFFFL;
        float height = Float.intBitsToFloat((int)j3);
	    float radius = density.toPx(this.radius);

        // tan(-5°) is about -0.0875, so width 200 and radius 20 give (200 - 20) * -0.0875 ≈ -15.7.
        // Subtracting this below moves the top-left arc about 15.7 down.
        float topOffset = (width - radius) * (float) Math.tan(Math.toRadians(-5.0F));

        // The shape is rejected when the slant offset reaches height - radius.
        if (topOffset >= height - radius) {
            throw new IllegalArgumentException("");
        }

        float diameter = 2 * radius;
        float bottomTop = height - diameter;

        // bottom-left corner
        path.arcTo(getRectangle(outline, 0f, bottomTop, diameter, height), 90f, 90f, false);
        // top-left corner, shifted by the slant of the top edge
        path.arcTo(getRectangle(outline, 0f, 0f - topOffset, diameter, diameter - topOffset), 180f, 80f, false);

	    path.lineTo(width, 0f);

        float rightLeft = width - diameter;
        // top-right corner
        path.arcTo(getRectangle(outline, rightLeft, 0f, width, diameter), 270f, 80f, false);
        // bottom-right corner
        path.arcTo(getRectangle(outline, rightLeft, bottomTop, width, height), 0f, 90f, false);
	    path.close();

	    return new PathOutline(outline);
    }

    private static RectF getRectangle(PathHolder outline, float left, float top, float right, float bottom) {
        // One RectF is cached on the holder and refilled for every arc; each arcTo reads the
        // bounds before the next call overwrites them.
        RectF rectF = outline.rect;
        RectF rectangle;
        if (rectF == null) {
            rectangle = new RectF();
            outline.rect = rectangle;
        }
        else {
            rectangle = rectF;
        };
        rectangle.set(left, top, right, bottom);
	    return rectangle;
    }
}
