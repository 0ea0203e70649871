/*
 * Handles raw touch events for a pressable bottom element. A press sets the shared pressed state
 * to true, and a release or a cancel sets it back to false. Only a release also launches a
 * coroutine in the given scope, which runs the confirm callback through a delayed invoker.
 */
package qr.barcode.scanner.anyscan.welcome.widget;

import android.view.MotionEvent;

import androidx.compose.runtime.MutableState;

import app.core.Invokable;
import app.core.Supplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class WelcomeBottomTouchListener implements Invokable {
    public final CoroutineScope scope;
    public final MutableState pressedState;
    public final Supplier onConfirm;

    public WelcomeBottomTouchListener(CoroutineScope scope, MutableState statHolder, Supplier supplier) {
        this.scope = scope;
        this.pressedState = statHolder;
        this.onConfirm = supplier;
    }

    @Override
    public final Object invoke(Object obj) {
        MotionEvent motionEvent = (MotionEvent) obj;
        int action = motionEvent.getAction();
        MutableState statHolder = this.pressedState;
        // 0 = ACTION_DOWN, 1 = ACTION_UP, 3 = ACTION_CANCEL
        if (action != 0) {
            if (action != 1) {
                if (action == 3) {
                    statHolder.setValue(Boolean.FALSE);
                }
            } else {
                statHolder.setValue(Boolean.FALSE);
                Supplier onConfirm = this.onConfirm;
                // The touch handler returns at once while the callback runs later in the
                // coroutine, after the delay helper. The pressed flag is cleared before the
                // launch, not after the callback.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> WelcomeBottomLayoutClickDelayKt.invokeAfterDelay((Function0) onConfirm, (Continuation) continuation));
            }
        } else {
            statHolder.setValue(Boolean.TRUE);
        }
        // TRUE is returned for every action, including ones it ignores, such as moves.
        return Boolean.TRUE;
    }
}
