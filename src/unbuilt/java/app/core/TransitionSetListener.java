/*
 * Listener whose behavior is chosen by kind. Kind 0 handles cancellation of a child of the
 * TransitionSet in target, kind 1 counts child starts and ends for that set, and kind 2 calls
 * target.I() when a transition ends. Every other pairing of callback and kind does nothing.
 */
package app.core;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;

public final class TransitionSetListener extends TransitionListenerBase {
    public final int kind;
    public Transition target;

    /**
     * Leaves target null, so it must be assigned before any kind 1 callback arrives.
     */
    public TransitionSetListener() {
        this.kind = 1;
    }

    public TransitionSetListener(Transition transitionSet, int n) {
        this.kind = n;
        this.target = transitionSet;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        switch (this.kind) {
            case 0: {
                TransitionSet set = (TransitionSet) target;
                // The cancelled child is removed first; the set's cancel and end events fire only
                // when set.y() is false.
                set.G.remove(transition);
                if (set.y()) {
                    return;
                }
                set.C(set, TransitionEvents.ON_CANCEL, false);
                set.u = true;
                set.C(set, TransitionEvents.ON_END, false);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (this.kind) {
            case 1: {
                TransitionSet set = (TransitionSet) target;
                // Each child end decrements set.I, and the set finishes only when the count
                // reaches 0; starting from 3, that happens at the third end. Kinds 1 and 2 detach
                // the listener from each transition that reports its end.
                int remaining = set.I - 1;
                set.I = remaining;
                if (remaining == 0) {
                    set.J = false;
                    set.p();
                }
                transition.G(this);
                return;
            }
            case 2: {
                this.target.I();
                transition.G(this);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        switch (this.kind) {
            case 1: {
                TransitionSet set = (TransitionSet) target;
                // The set.J check lets only the first child start call set.Q(); the end path
                // clears J again.
                if (!set.J) {
                    set.Q();
                    set.J = true;
                }
                return;
            }
            default: {
                return;
            }
        }
    }
}
