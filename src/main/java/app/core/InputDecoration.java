/*
 * decorationBox function for a Compose text field. invoke casts its three arguments to
 * innerTextField, Composer and the changed flags, draws the inner text field with the same
 * composer, and returns Unit.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * decorationBox of the chat input's text field: draws the inner text field. (The decompiled call
 * passes locked and the text state; whatever placeholder the original drew from them is not in the
 * tree.)
 */
public final class InputDecoration implements Function3 {
    public final boolean locked;
    public final MutableState text;

    public InputDecoration(boolean locked, MutableState text) {
        this.locked = locked;
        this.text = text;
    }

    @Override
    public final Object invoke(Object innerTextField, Object composer, Object changed) {
        ((Function2) innerTextField).invoke((Composer) composer, Integer.valueOf(((Integer) changed).intValue() & 14));
        return Unit.INSTANCE;
    }
}
