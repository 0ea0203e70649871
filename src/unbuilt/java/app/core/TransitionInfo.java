/*
 * Mutable holder grouping a view, a name, its values, a window id, a transition and an animator,
 * with no behaviour of its own.
 */
package app.core;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

import androidx.transition.Transition;

public final class TransitionInfo {
    public View view;
    public String name;
    public ViewValues values;
    public WindowId windowId;
    public Transition transition;
    public Animator animator;
}
