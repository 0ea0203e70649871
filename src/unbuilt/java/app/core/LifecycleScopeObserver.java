/*
 * Ties a coroutine context to a lifecycle: the state is checked once in the constructor and again
 * on each state change, and the context is passed to kotlinx.coroutines.a_2.d when the lifecycle
 * is destroyed.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

/**
 * Removes itself from the lifecycle and cancels its coroutine context
 * once the lifecycle has been destroyed.
 */
public final class LifecycleScopeObserver implements LifecycleCallback, CoroutineScope {
  public final LifecycleHolder lifecycle;
  public final CoroutineContext coroutineContext;

  public LifecycleScopeObserver(LifecycleHolder lifecycle, CoroutineContext coroutineContext) {
    Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
    this.lifecycle = lifecycle;
    this.coroutineContext = coroutineContext;
    // Handles a lifecycle that is already DESTROYED when the observer is created.
    if (((LifecycleRegistryImpl) lifecycle).currentState == Lifecycle.State.DESTROYED) {
      kotlinx.coroutines.a_2.d(coroutineContext, null);
    }
  }

  @Override
  public final CoroutineContext getCoroutineContext() {
    return coroutineContext;
  }

  @Override
  public final void onStateChanged(LifecycleSource source, Lifecycle.Event event) {
    LifecycleHolder lifecycle = this.lifecycle;
    // DESTROYED is the lowest Lifecycle.State, so compareTo <= 0 holds only in that state.
    if (((LifecycleRegistryImpl) lifecycle).currentState.compareTo(Lifecycle.State.DESTROYED) <= 0) {
      // The observer unregisters itself before the context call, so destruction is handled once.
      lifecycle.removeObserver(this);

      kotlinx.coroutines.a_2.d(coroutineContext, null);
    }
  }
}
