package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on the chat input bar: while the chat is locked the tap runs the unlock action (kind 3, the
 * one ChatInputBar uses); an unlocked bar lets the text field take the tap.
 */
public final class GatedAction implements Function0 {
    public final boolean locked;
    public final Function0 action;
    public final int kind;

    public GatedAction(boolean locked, Function0 action, int kind) {
        this.locked = locked;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.locked) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
