/*
 * A self-rescheduling Runnable: each run plays one 500 ms horizontal shake on the payload view and
 * queues the next run on the target activity's handler. The shake repeats until this callback is
 * removed from that handler.
 */
package app.core;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

import qr.barcode.scanner.activity.VipActivity;

/**
 * The paywall's purchase-button pulse: shakes the button, then posts itself again after 5 s on
 * the activity's handler (VipActivity removes it in onDestroy). Kind 20 of the R8-merged
 * MultiTaskRunnable, moved out as it stands.
 */
public final class VipButtonShakeTask implements Runnable {
    /**
     * Must be the View to shake; run casts it without a check.
     */
    public final Object payload;
    /**
     * Must be a VipActivity, whose handler queues the next run.
     */
    public final Object target;

    public VipButtonShakeTask(Object payload, Object target) {
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
                View view = (View) payload;
                // The keyframes swing right and left with shrinking amplitude (20, then 15, then
                // 10 pixels) and end at 0, so the button comes to rest in place.
                ObjectAnimator shakeX = ObjectAnimator.ofFloat(view, "translationX",
                        0.0F, 20.0F, -20.0F, 15.0F, -15.0F, 10.0F, -10.0F, 0.0F);
                shakeX.setDuration(500L);
                shakeX.setRepeatCount(0);
                shakeX.setRepeatMode(2);
                ObjectAnimator shakeY = ObjectAnimator.ofFloat(view, "translationY",
                        0.0F, -5.0F, 5.0F, -3.0F, 3.0F, 0.0F);
                shakeY.setDuration(500L);
                shakeY.setRepeatCount(0);
                shakeY.setRepeatMode(2);
                shakeY.setInterpolator(new BounceInterpolator());
                AnimatorSet animatorSet = new AnimatorSet();
                // Only the horizontal animator is added to the set, so shakeY never runs.
                animatorSet.playTogether(shakeX);
                // start returns at once and the next line reposts this same instance, so runs
                // begin about 5 s apart while each shake lasts 500 ms.
                animatorSet.start();
                ((VipActivity) this.target).getHandler().postDelayed(this, 5000L);
    }
}
