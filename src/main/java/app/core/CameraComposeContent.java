package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import qr.barcode.scanner.anyscan.guide.ScanTipContent;
import qr.barcode.scanner.camerax.CameraFragment;
import qr.barcode.scanner.camerax.StartDemoScanAction;

/**
 * Compose content of the camera's tip view (CameraTask kind 0). Kind 1 is the demo tip: a bubble
 * pointing at the gallery button, which shows the demo image and starts the demo scan when tapped
 * (CameraFragment.showDemoTip); closing the bubble hides the tip view.
 */
public final class CameraComposeContent implements Function2 {
    public final int kind;
    public final CameraFragment fragment;
    public final ComposeView view;

    public CameraComposeContent(int kind, CameraFragment cameraFragment, ComposeView composeView) {
        this.kind = kind;
        this.fragment = cameraFragment;
        this.view = composeView;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ComposeView view = this.view;
            boolean changedView = composer.changedInstance(view);
            Object next = composer.rememberedValue();
            if (changedView || next == Composer.Companion.getEmpty()) {
                next = new ViewCallback(view, new NoOpSupplier(), 1);
                composer.updateRememberedValue(next);
            }
            Supplier close = (Supplier) next;
            // The bubble points at the gallery button in window coordinates.
            Rect anchor = new Rect();
            CameraViewBindings binding = this.fragment.binding;
            if (binding != null) {
                ((View) binding.animationView).getGlobalVisibleRect(anchor);
            }
            ScanTipContent.ScanTipPopup(anchor, close, new StartDemoScanAction(this.fragment), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
