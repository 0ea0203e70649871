/*
 * Listener called with a lifecycle source and the lifecycle event it reports.
 */
package app.core;

import androidx.lifecycle.Lifecycle$Event;

public interface LifecycleCallback extends ListenerRegistry {
    void onStateChanged(LifecycleSource lifecycleSource, Lifecycle$Event lifecycle$Event);
}
