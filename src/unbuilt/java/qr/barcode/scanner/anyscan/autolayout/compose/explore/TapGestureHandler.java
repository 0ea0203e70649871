package qr.barcode.scanner.anyscan.autolayout.compose.explore;

import androidx.compose.foundation.gestures.q;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import core.Continuation2;
import core.GestureScope;
import app.core.StateHolder;
import core.Unit;

/**
 * Pointer-input handler that forwards tap gestures to the held onTap callback.
 */
public final class TapGestureHandler implements PointerInputEventHandler {
    public final StateHolder onTap;

    public TapGestureHandler(StateHolder onTap) {
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(GestureScope scope, Continuation2 continuation) {
        // Runs the gesture detector with the tap callback; 11 is the default-argument mask.
        Object d = q.f(scope, new ChatMessageKt$AssistantMessage$3$1$1(this.onTap, null), null, continuation, 11);
        // A suspended result must be passed up unchanged so the coroutine can resume later; only a
        // finished detector returns Unit.
        if (d == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return d;
        }
        return Unit.INSTANCE;
    }
}
