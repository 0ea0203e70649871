/*
 * Listener for androidx transition events; the two Compat defaults simply forward to
 * onTransitionStart and onTransitionEnd, so implementers supply only the five abstract callbacks.
 */
package app.core;

import androidx.transition.Transition;

public interface TransitionListener {
    default void onTransitionStartCompat(Transition transition) {
        onTransitionStart(transition);
    }

    default void onTransitionEndCompat(Transition transition) {
        onTransitionEnd(transition);
    }

    void onTransitionPause();

    void onTransitionStart(Transition transition);

    void onTransitionEnd(Transition transition);

    void onTransitionResume(Transition transition);

    void onTransitionCancel();
}
