/*
 * Provides range checking for index pairs and turns a polygon into a path measure. measurePolygon
 * flattens every feature's cubics into one list, adds up their measured lengths, scales the
 * running totals to the range 0 to 1, and places an anchor at the middle of each rounded corner's
 * central cubic.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.builders.ListBuilder;

public abstract class PathUtils {
    public static final char[] emptyCharArray = {};

    /**
     * Checks the range first and the order second, so start -1 with end -5 reports the range
     * error. Size 10 with start 2 and end 12 throws IndexOutOfBoundsException; start 5 with end 3
     * throws IllegalArgumentException; start equal to end passes as an empty range.
     */
    public static final void checkBounds(long size, long startIndex, long endIndex) {
        if (startIndex < 0L || endIndex > size) {
            throw new IndexOutOfBoundsException(FormatUtil.builderOf(startIndex, "startIndex (", ") and endIndex (")
                    .append(endIndex).append(") are not within the range [0..size(").append(size).append("))")
                    .toString());
        }
        if (startIndex > endIndex) {
            throw new IllegalArgumentException(FormatUtil.builderOf(startIndex, "startIndex (", ") > endIndex (")
                    .append(endIndex).append(')').toString());
        }
    }

    public static PathMeasure measurePolygon(SpringResult measurer, Polygon polygon) {
        NullChecks.checkNotNullParameter(polygon, "polygon");
        ArrayList linearCurvesSegments = new ArrayList<>();
        ArrayList linearCurvesIndices = new ArrayList<>();
        List segments = polygon.features;
        int segmentsSize = segments.size();
        for (int i = 0; i < segmentsSize; i++) {
            Segment segment = (Segment) segments.get(i);
            List points = segment.cubics;
            int pointsSize = points.size();
            for (int j = 0; j < pointsSize; j++) {
                // Remember the middle curve of each rounded corner as an anchor.
                if (segment instanceof RoundedCorner && j == points.size() / 2) {
                    // The index is this cubic's position in the flattened list; a corner of three
                    // cubics anchors at j equal to 1.
                    Integer index = linearCurvesSegments.size();
                    linearCurvesIndices.add(new Pair(segment, index));
                }
                linearCurvesSegments.add(points.get(j));
            }
        }
        Number totalDistance = 0.0F;
        int sizeHint = CollectionUtil.sizeOrDefault(linearCurvesSegments, 9);
        List cumulativeDistances;
        // With no cubics the distance list is just the single starting zero.
        if (sizeHint == 0) {
            cumulativeDistances = CollectionUtil.listOf(totalDistance);
        } else {
            ArrayList distances = new ArrayList<>(sizeHint + 1);
            distances.add(totalDistance);
            int linearCurvesCount = linearCurvesSegments.size();
            for (int k = 0; k < linearCurvesCount; k++) {
                PathMatrixBase cubic = (PathMatrixBase) linearCurvesSegments.get(k);
                float floatValue = totalDistance.floatValue();
                float cubicWidth = measurer.measureCubic(cubic);
                // Written as a negation so that a NaN width also fails, not only a negative one.
                if (!(cubicWidth >= 0.0F)) {
                    throw new IllegalArgumentException("Measured cubic is expected to be greater or equal to zero");
                }
                totalDistance = floatValue + cubicWidth;
                distances.add(totalDistance);
            }
            cumulativeDistances = distances;
        }
        float totalDistance2 = ((Number) kotlin.collections.CollectionsKt.last(cumulativeDistances)).floatValue();
        int normalizedCumulativeDistancesSize = cumulativeDistances.size();
        Histogram normalizedCumulativeDistances = new Histogram(normalizedCumulativeDistancesSize);
        int cumulativeDistancesSize = cumulativeDistances.size();
        for (int j = 0; j < cumulativeDistancesSize; j++) {
            // Lengths 2, 3 and 5 give totals 0, 2, 5, 10, which scale to 0, 0.2, 0.5, 1.0. The
            // list holds one more entry than there are cubics, so index plus one exists for every
            // cubic.
            normalizedCumulativeDistances.add(((Number) cumulativeDistances.get(j)).floatValue() / totalDistance2);
        }
        ListBuilder anchorsBuilder = CollectionUtil.newListBuilder();
        int linearCurvesIndicesCount = linearCurvesIndices.size();
        for (int anchorIndex = 0; anchorIndex < linearCurvesIndicesCount; anchorIndex++) {
            int linearCurvesWidth = ((Number) ((Pair) linearCurvesIndices.get(anchorIndex)).getSecond()).intValue();
            float startDistance = normalizedCumulativeDistances.get(linearCurvesWidth);
            // A cubic at flattened index 1 in that example gets an anchor at (0.2 + 0.5) / 2 =
            // 0.35.
            float centerDistance = (normalizedCumulativeDistances.get(linearCurvesWidth + 1) + startDistance) / 2;
            Segment anchorSegment = (Segment) ((Pair) linearCurvesIndices.get(anchorIndex)).getFirst();
            anchorsBuilder.add(new Anchor(centerDistance, anchorSegment));
        }
        List anchor = anchorsBuilder.build();
        return new PathMeasure(measurer, anchor, linearCurvesSegments, normalizedCumulativeDistances);
    }
}
