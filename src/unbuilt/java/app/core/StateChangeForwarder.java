/*
 * Forwards each state change to every receiver registered in StateRegistry, holding the
 * StateRegistry class lock during the loop so code using that lock cannot add or remove receivers
 * mid-iteration.
 */
package app.core;

import java.util.Collection;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

public final class StateChangeForwarder implements StateChangeListener {
    public static final AtomicReference pendingRef = new AtomicReference<>();

    @Override
    public final void onStateChanged(boolean state) {
        Random random = StateRegistry.random;
        synchronized (StateRegistry.class) {
            for (StateReceiver receiver : (Collection<StateReceiver>) StateRegistry.receivers.values()) {
                receiver.update(state);
            }
        }
    }
}
