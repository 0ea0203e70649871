/*
 * Supplies four padding edges. Start and end are resolved against a layout direction, while top
 * and bottom are not.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public interface PaddingProvider {

    float getBottom();

    float getEnd(LayoutDirection direction);

    float getStart(LayoutDirection direction);

    float getTop();
}
