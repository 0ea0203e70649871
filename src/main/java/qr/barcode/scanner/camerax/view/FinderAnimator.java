/*
 * A runnable that snaps the preview's main view onto the finder rect's centre along one axis, then
 * slides it over 600 ms to a fixed spot near the screen edge, bringing related views along. In
 * landscape it works along x toward a 36dp left margin; otherwise it works along y toward 36dp
 * below the status bar. The offset is measured from the main view's position before it is
 * re-centred, and the hint layout and third view are shifted by that offset through translation,
 * after which the hint sequence is started.
 */
package qr.barcode.scanner.camerax.view;

import android.graphics.Rect;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.blankj.utilcode.util.SizeUtils;

import app.core.AnimationEndAction;
import app.core.PreviewViews;
import app.core.StatusBarUtils;

import qr.barcode.scanner.ScannerApp;

public final class FinderAnimator implements Runnable {

    public final PreviewLayout previewLayout;
    public final Rect finderRect;

    public FinderAnimator(View view, PreviewLayout previewLayout, Rect finderRect) {
        this.previewLayout = previewLayout;
        this.finderRect = finderRect;
    }

    @Override
    public final void run() {
        int orientation = ScannerApp.instance.getResources().getConfiguration().orientation;
        Rect finderRect = this.finderRect;
        PreviewLayout previewLayout = this.previewLayout;
        // 2 is Configuration.ORIENTATION_LANDSCAPE.
        if (orientation == 2) {
            PreviewViews binding = previewLayout.binding;
            int margin = SizeUtils.dp2px(36.0F);
            float halfWidth = (float)binding.mainView.getWidth() / 2.0F;
            int centerX = finderRect.centerX();
            float targetX = (float)margin;
            View mainView = binding.mainView;
            // This is read before setX, so it measures from the prior position. Example: with a
            // prior x of 200 and a 36dp margin of 108 px, the offset is -92.
            float offset = targetX - mainView.getX();
            mainView.setX((float)centerX - halfWidth);
            mainView.setAlpha(1.0F);
            mainView.animate().x(targetX).setDuration(600L).setInterpolator(new FastOutSlowInInterpolator()).withEndAction(new AnimationEndAction(binding, 0)).start();
            View secondView = binding.secondView;
            secondView.animate().x(targetX).setDuration(600L).start();
            // Copying mainView's translationY keeps these views vertically aligned with it.
            secondView.setTranslationY(mainView.getTranslationY());
            ScanLoadingHintLayout hintLayout = binding.hintLayout;
            hintLayout.setTranslationX(offset);
            hintLayout.setTranslationY(mainView.getTranslationY());
            View thirdView = binding.thirdView;
            thirdView.setTranslationX(offset);
            thirdView.setTranslationY(mainView.getTranslationY());
            // The hint sequence begins from its first step.
            hintLayout.start();
            return;
        }

        PreviewViews binding = previewLayout.binding;
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        int targetTop = SizeUtils.dp2px(36.0F) + statusBarHeight;
        float halfHeight = (float)binding.mainView.getHeight() / 2.0F;
        int centerY = finderRect.centerY();
        float targetY = (float)targetTop;
        View mainView = binding.mainView;
        float offset = targetY - mainView.getY();
        mainView.setY((float)centerY - halfHeight);
        mainView.setAlpha(1.0F);
        mainView.animate().y(targetY).setDuration(600L).setInterpolator(new FastOutSlowInInterpolator()).withEndAction(new AnimationEndAction(binding, 1)).start();
        // Moves to the same y over the same 600 ms, but without the custom interpolator.
        binding.secondView.animate().y(targetY).setDuration(600L).start();
        ScanLoadingHintLayout hintLayout = binding.hintLayout;
        // Subtracting zero leaves the offset unchanged, so the hint layout and third view shift by
        // the same amount.
        float hintOffset = offset - 0.0F;
        hintLayout.setTranslationY(hintOffset);
        hintLayout.start();
        binding.thirdView.setTranslationY(hintOffset);
    }
}
