/*
 * Runs when the chat's send button is pressed, reading and writing the input through the Compose
 * state it shares with the text field. A locked chat only runs the unlock action and leaves the
 * text as it is.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * The chat input's send button: a locked chat runs the unlock action; otherwise non-blank text is
 * handed to onSendMessage and the field is cleared.
 */
public final class SendClickAction implements Function0 {
    public final boolean locked;
    public final Function0 action;
    public final Invokable onSendMessage;
    public final MutableState text;

    public SendClickAction(boolean locked, Function0 action, Invokable onSendMessage, MutableState text) {
        this.locked = locked;
        this.action = action;
        this.onSendMessage = onSendMessage;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        if (this.locked) {
            this.action.invoke();
            return Unit.INSTANCE;
        }
        String value = (String) this.text.getValue();
        // Blank text such as "   " is neither sent nor cleared. Text such as "hi " is sent
        // untrimmed, and only then is the field set to "".
        if (!StringsKt.isBlank(value)) {
            this.onSendMessage.invoke(value);
            this.text.setValue("");
        }
        return Unit.INSTANCE;
    }
}
