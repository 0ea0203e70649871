/*
 * Runs after the push dialog's layout and sets the width of its root view to the smaller of 360dp
 * and 80% of the screen width. payload is the dialog fragment. Its binding must be set, or the
 * task throws before changing anything.
 */
package app.core;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

/** Sizes the push dialog's card once it is laid out (case 10 of the R8-merged DispatchRunnable, moved here unchanged). */
public final class PushDialogWidthTask implements Runnable {
    public final Object payload;

    public PushDialogWidthTask(Object payload) {
        this.payload = payload;
    }

    @Override
    public final void run() {
                PushDialogFragment fragment = (PushDialogFragment) payload;
                GrpcClient grpcClient = fragment.binding;
                if (grpcClient == null) {
                    // Reaching here with no binding throws; the throw null is never executed.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout root = (ConstraintLayout) grpcClient.root;
                ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                // 360dp turned into pixels for the current density.
                int maxWidth = DimensionUtil.dpToPx(360.0f);
                int screenWidth = fragment.requireContext().getResources().getDisplayMetrics().widthPixels;
                // At most 80% of the screen width.
                float f = screenWidth * 0.8f;
                // Picks the smaller of 360dp and 80% of the screen; on a 1080px screen with 360dp
                // at 3x (1080px), 864px wins.
                if (maxWidth <= f) {
                    f = maxWidth;
                }
                // The cast drops the fraction: a 1001px screen gives 800.8 and a width of 800px.
                layoutParams.width = (int) f;
                GrpcClient grpcClient2 = fragment.binding;
                if (grpcClient2 != null) {
                    ((ConstraintLayout) grpcClient2.root).setLayoutParams(layoutParams);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
    }
}
