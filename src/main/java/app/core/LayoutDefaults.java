/*
 * Declares DEFAULT_FLAGS, which the static initializer sets to 0 when the class first loads.
 */
package app.core;

import androidx.compose.ui.graphics.ColorKt;

public abstract class LayoutDefaults {

    static {
        DEFAULT_FLAGS = 0;
        ColorKt.Color(4284900966L);
        ComposeBridge.paddingValues(0.0f, 0.0f);
    }

    public static final int DEFAULT_FLAGS;
}
