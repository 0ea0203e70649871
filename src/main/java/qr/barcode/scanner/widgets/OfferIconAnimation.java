package qr.barcode.scanner.widgets;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The credit chip's offer icon pops in and shakes (formerly kind 7 of the merged
 * app.core.TaskRunnable3), posted a second after the coin count rose.
 */
public final class OfferIconAnimation implements Runnable {
    public final CreditLayout target;

    public OfferIconAnimation(CreditLayout target) {
        this.target = target;
    }

    @Override
    public final void run() {
        int index = 0;
        ImageView imageView = (ImageView) this.target.views.fifth;
        imageView.setScaleX(0.5f);
        imageView.setScaleY(0.5f);
        imageView.setAlpha(0.0f);
        AnimatorListenerAdapter endListener = new AnimatorListenerAdapter() {
        };
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(imageView, View.SCALE_X, 1.3f), ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 1.3f), ObjectAnimator.ofFloat(imageView, View.ALPHA, 1.0f));
        animatorSet.setDuration(200L);
        animatorSet.setInterpolator(new OvershootInterpolator());
        ArrayList rotations = new ArrayList();
        // Each shake is a separate animator object, so the three can be played one after
        // another by playSequentially.
        while (index < 3) {
            ObjectAnimator shake = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0.0f, -7.0f, 7.0f, -4.0f, 4.0f, -2.0f, 2.0f, 0.0f);
            shake.setDuration(250L);
            shake.setInterpolator(new AccelerateDecelerateInterpolator());
            rotations.add(shake);
            index++;
        }
        AnimatorSet shakeSet = new AnimatorSet();
        shakeSet.playSequentially(rotations);
        AnimatorSet settleSet = new AnimatorSet();
        settleSet.playTogether(ObjectAnimator.ofFloat(imageView, View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 1.0f));
        settleSet.setDuration(150L);
        settleSet.setInterpolator(new DecelerateInterpolator());
        // The end listener sits on the last stage, so it fires only after the whole
        // sequence has finished.
        settleSet.addListener(endListener);
        AnimatorSet sequence = new AnimatorSet();
        sequence.playSequentially(animatorSet, shakeSet, settleSet);
        sequence.start();
    }
}
