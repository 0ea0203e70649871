/*
 * Routes an IME action code to a handler from keyboardActions, else to the focus manager or the
 * onDone callback, and reports whether anything handled it. keyboardActions and focusManager are
 * assigned after construction, and each must be set before onImeAction receives a code that reads
 * it.
 */
package app.core;

public final class KeyboardActionHandler {
    public hd3 keyboardActions;
    public androidx.compose.ui.focus.c focusManager;
    public final tx5 onDoneAction;

    public KeyboardActionHandler(tx5 onDone) {
        this.onDoneAction = onDone;
    }

    /**
     * Returns the actions if set; otherwise y63.k is called with the field name and, should it
     * return, throw null raises a NullPointerException.
     */
    public final hd3 getKeyboardActions() {
        hd3 actions = this.keyboardActions;
        if (actions != null) {
            return actions;
        }
        y63.k("keyboardActions");
        throw null;
    }

    /**
     * Codes 2, 4, 5, 6 and 7 read keyboardActions only to require that it is set, while code 3
     * takes its handler from its a field. Codes 0 and 1 return false without touching either
     * field, and any code outside 0 to 7 throws IllegalStateException.
     */
    public final boolean onImeAction(int imeActionType) {
        jj2 handler = null;
        if (imeActionType == 7) {
            getKeyboardActions();
            handler = null;
        } else if (imeActionType == 2) {
            getKeyboardActions();
            handler = null;
        } else if (imeActionType == 6) {
            getKeyboardActions();
            handler = null;
        } else if (imeActionType == 5) {
            getKeyboardActions();
            handler = null;
        } else if (imeActionType == 3) {
            handler = getKeyboardActions().a;
        } else if (imeActionType == 4) {
            getKeyboardActions();
            handler = null;
        } else if (imeActionType == 1 || imeActionType == 0) {
            handler = null;
        } else {
            throw new IllegalStateException("invalid ImeAction");
        }

        // A non-null handler is invoked with this object and wins; code 3 with a null a falls
        // through and returns false.
        if (handler != null) {
            handler.invoke(this);
            return true;
        }

        // Codes 6 and 5 pass 1 and 2 respectively to g on the focus manager, which must have been
        // set.
        if (imeActionType == 6) {
            androidx.compose.ui.focus.c nav = focusManager;
            if (nav != null) {
                ((androidx.compose.ui.focus.d) nav).g(1);
                return true;
            }
            y63.k("focusManager");
            throw null;
        }

        if (imeActionType == 5) {
            androidx.compose.ui.focus.c nav = focusManager;
            if (nav != null) {
                ((androidx.compose.ui.focus.d) nav).g(2);
                return true;
            }
            y63.k("focusManager");
            throw null;
        }

        // Code 7 runs onDoneAction, which must be an sm1; with no callback the method returns
        // false.
        if (imeActionType == 7) {
            tx5 onDone = onDoneAction;
            if (onDone != null) {
                ((sm1)onDone).a();
                return true;
            }
        }

        return false;
    }
}
