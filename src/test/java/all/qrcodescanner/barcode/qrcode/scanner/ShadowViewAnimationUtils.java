/*
 * Replaces the platform circular reveal with a plain float animator from the start radius to the
 * end radius, under Robolectric's shadow mechanism. The view and the centre are ignored, so
 * nothing is clipped.
 */
package all.qrcodescanner.barcode.qrcode.scanner;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A circular reveal runs as a plain animator of its radius (no clip): the device runs it on its render thread,
 * which under native graphics here draws no frames, so the reveal would never end.
 */
@Implements(ViewAnimationUtils.class)
public class ShadowViewAnimationUtils {
    @Implementation
    protected static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        // The animator keeps ValueAnimator's default duration, so listeners the app adds to the
        // reveal still get their start and end callbacks once the looper time passes.
        return ValueAnimator.ofFloat(startRadius, endRadius);
    }
}
