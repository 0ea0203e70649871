/*
 * Holds a PaywallPainter as its state without backing it by an actual Drawable. getDrawable
 * returns null, invalidate does nothing, and setCallback only checks that its argument is
 * non-null.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class PaywallDrawableStub extends PaywallDrawableBase {
    public final PaywallPainter drawable;

    public PaywallDrawableStub(PaywallPainter painter) {
        this.drawable = painter;
    }

    @Override // app.core.PaywallDrawableBase
    public final Drawable getDrawable() {
        return null;
    }

    @Override // app.core.PaywallDrawableBase
    public final PaywallPainter getState() {
        return this.drawable;
    }

    @Override // app.core.PaywallDrawableBase
    public final void invalidate() {
    }

    @Override // app.core.PaywallDrawableBase
    public final void setCallback(Drawable.Callback callback) {
        Checks.checkNotNullParameter(callback, "callback");
    }
}
