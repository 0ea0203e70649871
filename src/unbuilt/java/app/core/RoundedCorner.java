/*
 * Polygon outline corner segment holding its cubic curves, a vertex and a center point packed in
 * longs, and a convex flag. scaled returns a new corner whose cubics are each transformed by the
 * offset and whose two points are scaled by it, while the convex flag is kept.
 */
package app.core;

import java.util.List;

import kotlin.collections.builders.ListBuilder;

/**
 * A corner segment of a polygon outline.
 *
 * If {@code convex} is true, the corner is convex, and it is concave otherwise.
 */
public final class RoundedCorner extends Segment {
    public final long vertex;
    public final long center;
    public final boolean convex;

    public RoundedCorner(List cubics, long vertex, long center, boolean convex) {
        super(cubics);
        this.vertex = vertex;
        this.center = center;
        this.convex = convex;
    }

    @Override
    public final Segment scaled(Offset scale) {
        // A fresh list is built, so this corner's cubics list is not modified.
        ListBuilder builder = CollectionUtil.newListBuilder();
        List cubics = this.cubics;
        int size = cubics.size();
        for (int i = 0; i < size; i++) {
            builder.add(((Cubic) cubics.get(i)).transform(scale));
        }
        List scaledCubics = builder.build();
        long scaledVertex = PointOps.scaledBy(vertex, scale);
        long scaledCenter = PointOps.scaledBy(center, scale);
        // The convex flag is copied unchanged from this corner.
        return new RoundedCorner(scaledCubics, scaledVertex, scaledCenter, convex);
    }

    @Override
    public final String toString() {
        // The vertex and center are formatted through PointFormat.
        return "Corner: vertex=" + PointFormat.format(vertex) + ", center=" + PointFormat.format(center) + ", convex=" + convex;
    }
}
