/*
 * Links an animatable property to a drawable. It builds the property's keyframe animation, adds it
 * to the layer and registers itself, so each update invalidates the drawable.
 */
package app.core;

import java.util.List;

public final class LottieDrawableListener implements UpdateListener, ContentPart {
    public final com.airbnb.lottie.b_2 drawable;
    public final KeyframeAnimation valueCallback;
    public ShapeCache animator;

    public LottieDrawableListener(com.airbnb.lottie.b_2 drawable, Layer animation, AnimatableProperty property) {
        this.drawable = drawable;
        this.valueCallback = property.value.createAnimation();
        animation.addAnimation(valueCallback);
        valueCallback.addUpdateListener(this);
    }

    @Override
    public final void onContentsChanged(List list, List list2) {
    }

    @Override
    public final void invalidate() {
        drawable.invalidateSelf();
    }

    /**
     * Rounds the quotient toward negative infinity, so the result takes the divisor's sign: for
     * (-7, 3) the quotient -2 becomes -3 and the result is 2.
     */
    public static int floorMod(int i, int i2) {
        int quotient = i / i2;
        if ((i ^ i2) < 0 && quotient * i2 != i) {
            quotient--;
        }
        return i - (i2 * quotient);
    }
}
