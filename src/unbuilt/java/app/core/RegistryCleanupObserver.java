/*
 * Lifecycle observer that ties one entry in a ManagerRegistry to a Lifecycle: start and stop do
 * nothing, and destroy removes the entry keyed by that Lifecycle.
 */
package app.core;

import java.util.HashMap;

public final class RegistryCleanupObserver implements LifecycleCallbacks {
    public final ManagerRegistry key;
    public final Lifecycle owner;

    @Override // app.core.LifecycleCallbacks
    public final void onStart() {
    }

    @Override // app.core.LifecycleCallbacks
    public final void onStop() {
    }

    public RegistryCleanupObserver(ManagerRegistry registry, Lifecycle lifecycle) {
        this.key = registry;
        this.owner = lifecycle;
    }

    /**
     * Removing the entry on destroy stops the map from keeping the finished Lifecycle; a key
     * already absent makes remove a no-op.
     */
    @Override // app.core.LifecycleCallbacks
    public final void onDestroy() {
        ((HashMap) this.key.managers).remove(this.owner);
    }
}
