/*
 * Exposes an encoder's input buffers as an observable source whose state is ACTIVE or INACTIVE.
 * Observers are added and removed by posting tasks to the encoder's executor h, and setActive
 * notifies each registered observer through the executor it supplied. Buffer requests come back as
 * futures, and those held in pendingFutures are cancelled when the state turns inactive.
 */
package app.core;

import androidx.camera.video.internal.BufferProvider$State;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class EncoderBufferProvider implements BufferSource, StateObservable {
    public final androidx.camera.video.internal.encoder.e encoder;
    public final LinkedHashMap listeners;
    public final ArrayList pendingFutures;
    public BufferProvider$State state;

    public EncoderBufferProvider(androidx.camera.video.internal.encoder.e encoder) {
        this.encoder = encoder;
        this.listeners = new LinkedHashMap();
        this.state = BufferProvider$State.INACTIVE;
        this.pendingFutures = new ArrayList();
    }

    @Override
    public final void removeObserver(StateObserver observer) {
        this.encoder.h.execute(new PairRunnable(22, this, observer));
    }

    public final void setActive(boolean active) {
        BufferProvider$State inactive = BufferProvider$State.INACTIVE;
        BufferProvider$State newState;
        if (active) {
            newState = BufferProvider$State.ACTIVE;
        } else {
            newState = inactive;
        }
        // Setting the same state again does nothing, so observers hear only of real changes.
        if (this.state != newState) {
            this.state = newState;
            if (newState == inactive) {
                // Going inactive cancels every pending buffer request.
                ArrayList futures = this.pendingFutures;
                int size = futures.size();
                for (int i = 0; i < size; i++) {
                    ((ListenableFuture) futures.get(i)).cancel(true);
                }
                // The list is cleared after cancelling, so the cancelled futures are not kept or
                // cancelled a second time.
                futures.clear();
            }
            // Each entry maps an observer to its executor, and the notification runs on that
            // executor with the entry and the new state.
            for (Map.Entry entry : (Set<Map.Entry>) this.listeners.entrySet()) {
                try {
                    ((Executor) entry.getValue()).execute(new PairRunnable(21, entry, newState));
                } catch (RejectedExecutionException e) {
                    // A rejecting executor loses only this one notification; the loop goes on to
                    // the remaining observers.
                    Logger2.warn(this.encoder.a, "Unable to post to the supplied executor.", e);
                }
            }
        }
    }

    @Override
    public final ListenableFuture acquireBuffer() {
        return FutureHelpers.getFuture(new SelfCallback(this, 26));
    }

    @Override
    public final void addObserver(Executor executor, StateObserver observer) {
        this.encoder.h.execute(new TripleRunnable(19, this, observer, executor));
    }
}
