/*
 * Supplies the body of composed modifier factories, wrapping the incoming modifier with inset
 * padding chosen by kind.
 */
package app.core;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/**
 * composed { } factories: kind 27 pads by the navigation bars, kind 26 by the IME (the chat input
 * bar applies 27 then 26 so it stays above the system bar and the keyboard).
 */
public final class ModifierTransform implements Function3 {
    public final int kind;

    public ModifierTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        Modifier base = (Modifier) modifier;
        if (this.kind == 27) {
            return WindowInsetsPadding_androidKt.navigationBarsPadding(base);
        }
        // Every kind other than 27 gets IME padding, so an unexpected kind still pads rather than
        // failing.
        return WindowInsetsPadding_androidKt.imePadding(base);
    }
}
