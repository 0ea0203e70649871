/*
 * Controls a ScreenFlashView through a flash. apply keeps the value read by ScreenFlashView.a in
 * savedBrightness, passes 1.0f to ScreenFlashView.b, replaces any running animator with a new
 * 0-to-1 animator over the view's ramp-up duration, and lets the completer run through a
 * DispatchRunnable from the end listener. clear cancels the animator, sets the view's alpha to 0
 * and hands savedBrightness back to ScreenFlashView.b.
 */
package app.core;

import android.animation.ValueAnimator;

import androidx.camera.view.ScreenFlashView;

import java.util.Objects;

public final class ScreenFlashController implements ScreenFlashHandler {
    public final ScreenFlashView view;
    public float savedBrightness;
    public ValueAnimator animator;

    public ScreenFlashController(ScreenFlashView view) {
        this.view = view;
    }

    @Override
    public final void apply(long startTimestamp, ScreenFlashCompleter completer) {
        Logger2.log(3, "ScreenFlashView");

        ScreenFlashView view = this.view;
        this.savedBrightness = ScreenFlashView.a(view);
        ScreenFlashView.b(view, 1.0f);

        // Cancel before replacing, so a second apply leaves only one animator updating the view.
        ValueAnimator running = this.animator;
        if (running != null) {
            running.cancel();
        }

        Objects.requireNonNull(completer);
        DispatchRunnable dispatch = new DispatchRunnable(completer, 16);
        Logger2.log(3, "ScreenFlashView");

        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(view.getVisibilityRampUpAnimationDurationMillis());
        animator.addUpdateListener(new AnimatorUpdateHandler(view, 10));
        animator.addListener(new AnimatorEndListener(dispatch, 1));
        animator.start();

        this.animator = animator;
    }

    @Override
    public final void clear() {
        Logger2.log(3, "ScreenFlashView");

        ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
            this.animator = null;
        }

        // If clear runs before any apply, savedBrightness still holds its default 0.0f, and that
        // is the value passed.
        ScreenFlashView view = this.view;
        view.setAlpha(0.0f);
        ScreenFlashView.b(view, this.savedBrightness);
    }
}
