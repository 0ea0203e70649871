/*
 * Provides one shared instance of a y6a subclass, built in the static initializer after the Clip
 * overflow type is referenced.
 */
package app.core;

import androidx.compose.foundation.layout.FlowLayoutOverflow$OverflowType;

public final class ClipOverflow extends y6a {
    public static final ClipOverflow INSTANCE;

    static {
        FlowLayoutOverflow$OverflowType type = FlowLayoutOverflow$OverflowType.Clip;
        INSTANCE = new ClipOverflow();
    }
}
