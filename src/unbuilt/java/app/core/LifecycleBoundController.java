/*
 * Ties a camera's attach and detach to a lifecycle owner's state, with a manual stop and restart
 * switch on top. Lifecycle callbacks and the public methods share one lock. While stopped is set,
 * onStart and onStop do nothing until restart clears it. Pause and resume only change the internal
 * camera's resumed flag, and destroy removes all use cases.
 */
package app.core;

import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.Lifecycle$State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LifecycleBoundController implements ListenerRegistry, CameraAccess {
    public final Object lock = new Object();

    public final LifecycleHost owner;
    public final UseCaseCamera camera;

    /**
     * Set by stop and cleared only by restart. While it is true, lifecycle start and stop events
     * leave the camera alone.
     */
    public boolean stopped = false;

    public LifecycleBoundController(LifecycleHost lifecycleOwner, UseCaseCamera camera) {
        this.owner = lifecycleOwner;
        this.camera = camera;
        // Puts the camera in the state that matches the owner's current lifecycle state before
        // this object registers as an observer.
        if (lifecycleOwner.lifecycle().state.compareTo(Lifecycle$State.STARTED) >= 0) {
            this.camera.attach();
        } else {
            this.camera.detach();
        }
        lifecycleOwner.lifecycle().addObserver(this);
    }

    @Override
    public final CameraControlHandle getCameraControl() {
        return this.camera.cameraControl;
    }

    @Override
    public final CameraInfoHandle getCameraInfo() {
        return this.camera.cameraInfo;
    }

    public final LifecycleHost getOwner() {
        LifecycleHost lifecycleOwner;
        synchronized (this.lock) {
            lifecycleOwner = this.owner;
        }
        return lifecycleOwner;
    }

    public final List getCameraInfos() {
        List listUnmodifiableList;
        synchronized (this.lock) {
            listUnmodifiableList = Collections.unmodifiableList(this.camera.useCases());
        }
        return listUnmodifiableList;
    }

    public final void stop() {
        synchronized (this.lock) {
            if (this.stopped) {
                return;
            }
            // onStop runs before stopped is set because onStop detaches only while stopped is
            // false. The nested synchronized block takes the same lock again, which Java monitors
            // allow.
            onStop(this.owner);
            this.stopped = true;
        }
    }

    @LifecycleHandler(Lifecycle$Event.ON_DESTROY)
    public void onDestroy(LifecycleHost owner) {
        synchronized (this.lock) {
            UseCaseCamera useCaseCamera = this.camera;
            // Removes every current use case in one call. The cast requires useCases() to return
            // an ArrayList.
            useCaseCamera.removeUseCases((ArrayList) useCaseCamera.useCases());
        }
    }

    @LifecycleHandler(Lifecycle$Event.ON_PAUSE)
    public void onPause(LifecycleHost owner) {
        // No lock is taken here. Only the internal camera's resumed flag changes.
        this.camera.internalCamera.setResumed(false);
    }

    @LifecycleHandler(Lifecycle$Event.ON_RESUME)
    public void onResume(LifecycleHost owner) {
        this.camera.internalCamera.setResumed(true);
    }

    @LifecycleHandler(Lifecycle$Event.ON_START)
    public void onStart(LifecycleHost owner) {
        synchronized (this.lock) {
            if (!this.stopped) {
                this.camera.attach();
            }
        }
    }

    @LifecycleHandler(Lifecycle$Event.ON_STOP)
    public void onStop(LifecycleHost owner) {
        synchronized (this.lock) {
            if (!this.stopped) {
                this.camera.detach();
            }
        }
    }

    public final void restart() {
        synchronized (this.lock) {
            if (this.stopped) {
                this.stopped = false;
                // Reattaches at once only when the owner is at least STARTED. Otherwise the next
                // ON_START event does it.
                if (this.owner.lifecycle().state.compareTo(Lifecycle$State.STARTED) >= 0) {
                    onStart(this.owner);
                }
            }
        }
    }
}
