/*
 * Fans lifecycle events out to a set of callbacks. It registers itself as an observer of the given
 * lifecycle on construction and forwards start, stop and destroy events to every listener. A newly
 * added listener is told the current state at once, and on destroy the manager also removes itself
 * from the host's lifecycle.
 */
package app.core;

import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.Lifecycle$State;

import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleListenerManager implements LifecycleWatcher, ListenerRegistry {
    /**
     * A HashSet, so adding the same listener twice keeps one entry and the notification order is
     * not defined.
     */
    public final HashSet listeners;
    public final LifecycleHandle lifecycle;

    public LifecycleListenerManager(LifecycleHandle lifecycle) {
        this.lifecycle = lifecycle;
        this.listeners = new HashSet();
        lifecycle.addObserver(this);
    }

    @Override 
    public final void addListener(LifecycleCallbacks lifecycleCallbacks) {
        this.listeners.add(lifecycleCallbacks);
        LifecycleHandle lifecycle = this.lifecycle;
        // The cast assumes the handle is a LifecycleStateHolder.
        Lifecycle$State state = ((LifecycleStateHolder) lifecycle).state;
        if (state == Lifecycle$State.DESTROYED) {
            lifecycleCallbacks.onDestroy();
        } else if (state.compareTo(Lifecycle$State.STARTED) >= 0) {
            lifecycleCallbacks.onStart();
        } else {
            lifecycleCallbacks.onStop();
        }
    }

    @Override 
    public final void removeListener(LifecycleCallbacks lifecycleCallbacks) {
        this.listeners.remove(lifecycleCallbacks);
    }

    @OnEvent(Lifecycle$Event.ON_DESTROY)
    public void onDestroy(LifecycleHost host) {
        Iterator it = CollectionUtils.snapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleCallbacks) it.next()).onDestroy();
        }
        // The observer is removed after notifying, so no later events from that host's lifecycle
        // reach this manager.
        host.getLifecycleHandle().removeObserver(this);
    }

    @OnEvent(Lifecycle$Event.ON_START)
    public void onStart(LifecycleHost host) {
        Iterator it = CollectionUtils.snapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleCallbacks) it.next()).onStart();
        }
    }

    @OnEvent(Lifecycle$Event.ON_STOP)
    public void onStop(LifecycleHost host) {
        Iterator it = CollectionUtils.snapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleCallbacks) it.next()).onStop();
        }
    }
}
