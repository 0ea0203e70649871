/*
 * Captures the arguments of one ChatInput call, so that Compose can rerun that call with the same
 * values when its recompose scope is invalidated. invoke receives the composer and ignores its
 * second argument.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose scope of ChatInputBar.ChatInput: replays the call with the same arguments.
 */
public final class ChatInputRecompose implements Function2 {
    public final Modifier modifier;
    public final Invokable onSendMessage;
    public final boolean locked;
    public final Supplier action;
    public final int changed;

    public ChatInputRecompose(Modifier modifier, Invokable onSendMessage, boolean locked, Supplier action, int changed) {
        this.modifier = modifier;
        this.onSendMessage = onSendMessage;
        this.locked = locked;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Setting bit 1 forces the replayed call to recompose instead of skipping.
        // updateChangedFlags turns the stored flags into ones valid for a new call.
        ChatInputBar.ChatInput(this.modifier, this.onSendMessage, this.locked, this.action, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
