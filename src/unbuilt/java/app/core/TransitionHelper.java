/*
 * Starts a delayed transition on a view group, at most once while it is listed as pending and only
 * after it has been laid out. A clone of the given or shared default transition is used,
 * transitions already running on the root are notified through their E method, and a listener
 * attached for pre-draw and attach-state events takes over the rest. Running transitions are
 * tracked in a per-thread map that is only weakly referenced.
 */
package app.core;

import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.R$id;
import androidx.transition.Transition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class TransitionHelper {
    /**
     * A shared default used when the caller passes null; it is cloned before use, never run
     * directly.
     */
    public static final AutoTransition autoTransition = new AutoTransition();
    /**
     * Roots listed here are skipped by later calls, so one root never starts two delayed
     * transitions through this helper.
     */
    public static final ArrayList<ViewGroup> pendingScenes = new ArrayList<>();
    public static final ThreadLocal<WeakReference<ArrayMap2>> runningTransitions = new ThreadLocal<>();

    public static void beginDelayedTransition(ViewGroup viewGroup, Transition transition) {
        if (pendingScenes.contains(viewGroup) || !viewGroup.isLaidOut()) {
            return;
        }
        if (transition == null) {
            transition = autoTransition;
        }
        pendingScenes.add(viewGroup);
        // Cloning keeps per-scene state off the shared default and off the caller's transition.
        Transition transitionClone = transition.clone();
        ArrayList<Transition> arrayList = (ArrayList<Transition>) getRunningTransitions().get(viewGroup);
        if (arrayList != null && arrayList.size() > 0) {
            Iterator<Transition> it = arrayList.iterator();
            while (it.hasNext()) {
                it.next().E(viewGroup);
            }
        }
        transitionClone.j(viewGroup, true);
        if (viewGroup.getTag(R$id.transition_current_scene) != null) {
            throw new ClassCastException();
        }
        viewGroup.setTag(R$id.transition_current_scene, null);
        // The listener holds the clone and the root, and receives both pre-draw and attach-state
        // callbacks.
        SceneRootListener listener = new SceneRootListener();
        listener.transition = transitionClone;
        listener.sceneRoot = viewGroup;
        viewGroup.addOnAttachStateChangeListener(listener);
        viewGroup.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    public static ArrayMap2 getRunningTransitions() {
        ArrayMap2 transitions;
        ThreadLocal<WeakReference<ArrayMap2>> threadLocal = runningTransitions;
        WeakReference<ArrayMap2> weakReference = threadLocal.get();
        // The map is recreated on a thread's first call or after it has been garbage-collected, so
        // contents can be lost between calls.
        if (weakReference != null && (transitions = weakReference.get()) != null) {
            return transitions;
        }
        ArrayMap2 created = new ArrayMap2(0);
        threadLocal.set(new WeakReference<>(created));
        return created;
    }
}
