/*
 * A Runnable that acts on a ResettableState in one of two ways chosen by mode: mode 0 promotes
 * pending into current, and any other mode clears pending.
 */
package app.core;

import java.util.Objects;

public final class FieldResetRunnable implements Runnable {
    public final int mode;
    public final ResettableState target;

    public FieldResetRunnable(ResettableState resettableState, int i) {
        this.mode = i;
        // Both branches reject a null state with NullPointerException and differ only in form.
        switch (i) {
            case 1:
                this.target = (ResettableState) Objects.requireNonNull(resettableState);
                return;
            default:
                Objects.requireNonNull(resettableState);
                this.target = resettableState;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ResettableState state = this.target;
                // This copies the reference, so afterwards current and pending point to the same
                // object.
                state.current = state.pending;
                return;
            default:
                this.target.pending = null;
                return;
        }
    }
}
