package qr.barcode.scanner.anyscan.welcome.widget;

import android.view.MotionEvent;

import app.core.Coroutines;
import app.core.Invokable;
import app.core.StateHolder;
import app.core.Supplier;

import app.core.p91;

/**
 * Touch handler for the welcome bottom button: pressedState is true only between ACTION_DOWN and
 * ACTION_UP or ACTION_CANCEL, and onConfirm runs only on ACTION_UP.
 */
public final class WelcomeBottomTouchListener implements Invokable {
    public final p91 scope;
    public final StateHolder pressedState;
    public final Supplier onConfirm;

    public WelcomeBottomTouchListener(p91 scope, StateHolder statHolder, Supplier supplier) {
        this.scope = scope;
        this.pressedState = statHolder;
        this.onConfirm = supplier;
    }

    @Override
    public final Object invoke(Object obj) {
        MotionEvent motionEvent = (MotionEvent) obj;
        int action = motionEvent.getAction();
        StateHolder statHolder = this.pressedState;
        // 0 = ACTION_DOWN, 1 = ACTION_UP, 3 = ACTION_CANCEL
        if (action != 0) {
            if (action != 1) {
                if (action == 3) {
                    statHolder.setValue(Boolean.FALSE);
                }
            } else {
                // Clear the pressed state before launching, so the button stops looking pressed
                // even while the confirm task is still pending.
                statHolder.setValue(Boolean.FALSE);
                WelcomeBottomLayoutKt$WelcomeBottomLayout$2$6$1$1 confirmTask = new WelcomeBottomLayoutKt$WelcomeBottomLayout$2$6$1$1(this.onConfirm, null);
                Coroutines.launch(this.scope, null, null, confirmTask, 3);
            }
        } else {
            statHolder.setValue(Boolean.TRUE);
        }
        // Always returns TRUE so the gesture is consumed and the later UP or CANCEL events still
        // arrive here.
        return Boolean.TRUE;
    }
}
