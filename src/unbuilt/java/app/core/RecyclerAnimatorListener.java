/*
 * Listener for one item's move animation in a ListItemAnimator. On cancel, it resets translation
 * on any axis that was being moved. On end, it detaches itself, reports the holder as finished,
 * drops the holder from moveAnimations and then calls dispatchFinishedWhenDone.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class RecyclerAnimatorListener extends AnimatorListenerAdapter {
    public final ListItemAnimator owner;
    public final androidx.recyclerview.widget.n holder;
    public final int translateX;
    public final View itemView;
    public final int translateY;
    public final ViewPropertyAnimator viewAnimator;

    public RecyclerAnimatorListener(ListItemAnimator owner, androidx.recyclerview.widget.n holder, int translateX, View view, int translateY, ViewPropertyAnimator viewAnimator) {
        this.owner = owner;
        this.holder = holder;
        this.translateX = translateX;
        this.itemView = view;
        this.translateY = translateY;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only axes with a non-zero delta are reset. For example, translateX 0 and translateY 40
        // resets Y only.
        if (this.translateX != 0) {
            this.itemView.setTranslationX(0.0f);
        }
        if (this.translateY != 0) {
            this.itemView.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The listener is cleared first, because a view's ViewPropertyAnimator is reused and would
        // otherwise call this listener again on the view's next animation.
        this.viewAnimator.setListener(null);
        ListItemAnimator itemAnimator = this.owner;
        androidx.recyclerview.widget.n viewHolder = this.holder;
        itemAnimator.dispatchFinished(viewHolder);
        // The holder is removed after dispatchFinished and before dispatchFinishedWhenDone, so
        // that final check no longer counts this holder.
        itemAnimator.moveAnimations.remove(viewHolder);
        itemAnimator.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Starting the animation has no effect beyond touching owner.
        this.owner.getClass();
    }
}
