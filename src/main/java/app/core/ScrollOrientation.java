/*
 * Declares the axis-specific queries for a child's decorated start and end, the padded bounds and
 * child lookup, so one layout routine can run along either scroll axis.
 */
package app.core;

import android.view.View;

public interface ScrollOrientation {
    int getDecoratedStart(View child);

    int getStartAfterPadding();

    int getEndAfterPadding();

    View getChildAt(int index);

    int getDecoratedEnd(View child);
}
