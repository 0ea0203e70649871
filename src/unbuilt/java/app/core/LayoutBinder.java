/*
 * Lets an implementation report whether it is enabled and bind a view using a density.
 */
package app.core;

import android.view.View;

public interface LayoutBinder {
    boolean isEnabled();

    BoundLayout bindView(View view, Density density);
}
