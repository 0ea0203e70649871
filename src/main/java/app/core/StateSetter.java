/*
 * Adapts a Compose MutableState to a one-argument Invokable. Every call stores the given value as
 * it is, without checks, and returns Unit; invoke never reads kind.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Writes each new value into the state (a text field's onValueChange; kind 11 is the chat input's).
 */
public final class StateSetter implements Invokable {
    public final MutableState state;
    public final int kind;

    public StateSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
