/*
 * Abstract TransitionListener whose five callbacks are all empty, so subclasses override only the
 * ones they need.
 */
package app.core;

import androidx.transition.Transition;

public abstract class TransitionAdapter implements TransitionListener {
    @Override
    public void a() {
    }

    @Override
    public void b(Transition transition) {
    }

    @Override
    public void d(Transition transition) {
    }

    @Override
    public void f(Transition transition) {
    }

    @Override
    public void g() {
    }
}
