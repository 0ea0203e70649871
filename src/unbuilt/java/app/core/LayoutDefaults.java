package app.core;

import androidx.compose.foundation.layout.c;

public abstract class LayoutDefaults {

    static {
        DEFAULT_FLAGS = 0;
        ColorUtils.ofLong(4284900966L);
        c.a(3, 0.0f);
    }

    public static final int DEFAULT_FLAGS;
}
