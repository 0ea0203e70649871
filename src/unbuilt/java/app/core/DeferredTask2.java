/*
 * Runs one of four deferred jobs as a Runnable, chosen by kind: handing work to an executor,
 * telling an owner's tracker that a node changed, dispatching a lifecycle event, or driving a
 * swipe-dismiss settle. target, source and flag carry each job's inputs.
 */
package app.core;

import android.view.View;

import androidx.lifecycle.Lifecycle$Event;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.concurrent.Executor;

public final class DeferredTask2 implements Runnable {
    /**
     * 0, 1 and 2 pick their own branches; any other value runs the swipe-dismiss branch.
     */
    public final int kind;
    public final Object target;
    public final Object source;
    /**
     * Kind 1 passes it to the tracker; kind 2 sets it after dispatching; the default kind fires
     * onDismiss only when it is set.
     */
    public boolean flag;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((Executor) this.source).execute(new androidx.camera.camera2.internal.g(this, 1));
                return;
            }
            case 1: {
                ((NodeOwner) this.target).tracker.onNodeChanged((TrackedNode) this.source, this.flag);
                return;
            }
            case 2: {
                // Dispatch the event only once
                if (!this.flag) {
                    ((LifecycleRegistry) this.source).handleLifecycleEvent((Lifecycle$Event) this.target);
                    this.flag = true;
                    return;
                }
                return;
            }
            default: {
                View view = (View) this.source;
                SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
                DragHelper helper = behavior.a;
                // While settling continues, the task reposts itself for the next animation frame;
                // once settling ends or there is no helper, it stops.
                if (helper != null && helper.continueSettling()) {
                    view.postOnAnimation(this);
                    return;
                } else if (this.flag) {
                    DismissListener listener = behavior.b;
                    if (listener != null) {
                        listener.onDismiss(view);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
        }
    }

    public DeferredTask2(androidx.camera.camera2.internal.h target, androidx.camera.core.impl.utils.executor.b_2 source) {
        this.kind = 0;
        this.target = target;
        this.flag = false;
        this.source = source;
    }

    /**
     * flag keeps its default false, so the first run dispatches the event.
     */
    public DeferredTask2(LifecycleRegistry source, Lifecycle$Event target) {
        this.kind = 2;
        Checks.checkNotNullParameter(source, "registry");
        Checks.checkNotNullParameter(target, "event");
        this.source = source;
        this.target = target;
    }

    public DeferredTask2(int kind, Object target, Object source, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.flag = flag;
    }

}
