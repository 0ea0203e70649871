/*
 * Holds static helpers for choosing an extreme measured size and for painting stacked paragraph
 * entries.
 */
package app.core;

import java.util.ArrayList;

public abstract class MeasureUtils {
    /**
     * With required true it keeps the largest size, and with false the smallest, where later ties
     * win. Sizes 3, 7, 5 give 7 or 3, and an empty array gives defaultValue.
     */
    public static final float resolveMax(ItemMeasurer measurer, boolean required, PlacedItem[] placeables, float defaultValue) {
        float result = Float.NaN;
        for (PlacedItem placeable : placeables) {
            float size = measurer.measure(placeable);
            if (Float.isNaN(result) || required == (size > result)) {
                result = size;
            }
        }
        return Float.isNaN(result) ? defaultValue : result;
    }

    public static final void layoutChildren(ParagraphStack paragraphs, Canvas2 canvas, PaintSource paint, float f, ListPayload payload, Item42 route, DrawStyleInfo style) {
        ArrayList entries = paragraphs.entries;
        int size = entries.size();
        // The canvas is not translated back, so it ends shifted down by the total height of all
        // entries.
        for (int i = 0; i < size; i++) {
            TextSelectionRange range = (TextSelectionRange) entries.get(i);
            range.content.paint(canvas, paint, f, payload, route, style);
            // Each entry is drawn below the previous one
            canvas.translate(0.0f, range.content.height());
        }
    }
}
