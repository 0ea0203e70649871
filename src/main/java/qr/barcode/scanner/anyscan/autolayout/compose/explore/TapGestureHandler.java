/*
 * Pointer input handler that waits for tap gestures on its element and reports each tap through a
 * callback that ExploreEffects.markTapped builds from the onTap state.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TapGestureHandler implements PointerInputEventHandler {
    public final MutableState onTap;

    public TapGestureHandler(MutableState onTap) {
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // Runs the gesture detector with the tap callback; 11 is the default-argument mask.
        Object d = TapGestureDetectorKt.detectTapGestures(scope, null, null, ExploreEffects.markTapped(this.onTap), null, continuation);
        // If the detector suspends, the COROUTINE_SUSPENDED marker must be returned so the
        // coroutine machinery can resume it later; otherwise the gesture loop has finished and
        // Unit is returned.
        if (d == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return d;
        }
        return Unit.INSTANCE;
    }
}
