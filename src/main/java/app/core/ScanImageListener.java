/*
 * Serves a CameraFragment as three kinds of callback. As an activity-result handler it feeds a
 * chosen image Uri into the fragment's image processor. As a window-insets listener it pads the
 * camera panels. As an ML Kit zoom callback it animates the camera to a suggested zoom. Each path
 * reads fields of the fragment, so binding, imageProcessor and cameraManager must be set before
 * the matching callback fires.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ZoomState;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import kotlin.Pair;

import qr.barcode.scanner.camerax.CameraFragment;
import qr.barcode.scanner.data.category.CategoryData;
import qr.barcode.scanner.image.ImageProcessManager;
import qr.barcode.scanner.widgets.CreditLayout;

public final class ScanImageListener implements ZoomSuggestionOptions.ZoomCallback, ActivityResultCallback, OnApplyWindowInsetsListener {
    /**
     * Picks the onActivityResult branch: 2 expects a bare Uri result, and any other value expects
     * a full ActivityResult.
     */
    public final int kind;
    public final CameraFragment fragment;

    public ScanImageListener(CameraFragment cameraFragment, int i) {
        this.kind = i;
        this.fragment = cameraFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri;
        switch (this.kind) {
            case 2:
                uri = (Uri) obj;
                // A null Uri ends the call without touching the fragment.
                if (uri != null) {
                    uri.toString();
                    CameraFragment cameraFragment = this.fragment;
                    // The flash is turned off before recognition starts. If imageProcessor was
                    // never set, a Kotlin uninitialized-property exception is thrown instead.
                    cameraFragment.setFlashOff();
                    ImageProcessManager imageProcessManager = cameraFragment.imageProcessor;
                    if (imageProcessManager != null) {
                        imageProcessManager.recognizeUri(uri);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imageProcessManager");
                        throw null;
                    }
                }
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Only result code -1 (Activity.RESULT_OK) with an Intent that carries a data Uri
                // is processed. A cancelled result, a missing Intent or a missing Uri each return
                // quietly.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        uri = intent.getData();
                        if (uri != null) {
                            uri.toString();
                            CameraFragment cameraFragment2 = this.fragment;
                            cameraFragment2.setFlashOff();
                            ImageProcessManager imageProcessManager2 = cameraFragment2.imageProcessor;
                            if (imageProcessManager2 != null) {
                                imageProcessManager2.recognizeUri(uri);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("imageProcessManager");
                                throw null;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat i) {
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        // In WindowInsetsCompat, type 1 is the status-bar inset and type 2 is the navigation-bar
        // inset.
        Insets g0 = i.getInsets(1);
        Intrinsics.checkNotNullExpressionValue(g0, "getInsets(...)");
        Insets g1 = i.getInsets(2);
        Intrinsics.checkNotNullExpressionValue(g1, "getInsets(...)");
        CameraFragment cameraFragment = this.fragment;
        CameraViewBindings qh = cameraFragment.binding;
        Intrinsics.checkNotNull(qh);
        View bottomPanel2 = qh.bottomPanel;
        // The status-bar top inset plus 20 dp becomes bottomPanel's top padding, and its other
        // paddings are kept. For example, a 24 px inset plus 60 px (20 dp on a 3x screen) gives a
        // top padding of 84 px.
        int i2 = g0.top + SizeUtils.dp2px(20.0f);
        bottomPanel2.setPadding(bottomPanel2.getPaddingLeft(), i2, bottomPanel2.getPaddingRight(), bottomPanel2.getPaddingBottom());
        CameraViewBindings qh2 = cameraFragment.binding;
        Intrinsics.checkNotNull(qh2);
        View topPanel2 = qh2.topPanel;
        // In the same way, the navigation-bar bottom inset plus 40 dp becomes topPanel's bottom
        // padding.
        int i3 = g1.bottom + SizeUtils.dp2px(40.0f);
        topPanel2.setPadding(topPanel2.getPaddingLeft(), topPanel2.getPaddingTop(), topPanel2.getPaddingRight(), i3);
        CameraViewBindings qh3 = cameraFragment.binding;
        Intrinsics.checkNotNull(qh3);
        ((CreditLayout) qh3.valueView).animate().alpha(1.0f).start();
        return i;
    }

    @Override
    public final boolean setZoom(float f) {
        // A suggested zoom is applied only while the current category type is "qrcode". In any
        // other case, or when no camera or zoom state is available, the method returns false to
        // report the zoom as not applied.
        if (Intrinsics.areEqual(CategoryData.current.type, "qrcode")) {
            Pair[] pairArr = new Pair[2];
            pairArr[0] = new Pair("zoom", Float.valueOf(f));
            pairArr[1] = new Pair("from", "auto_qr");
            Analytics3.logEvent("scan_zoomed", androidx.core.os.BundleKt.bundleOf(pairArr));
            CameraZoomController zoomController = this.fragment.cameraManager;
            if (zoomController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraManager");
                throw null;
            }
            androidx.camera.core.Camera h = zoomController.getCamera();
            if (h != null) {
                ZoomState w = h.getCameraInfo().getZoomState().getValue();
                if (w != null) {
                    float c = w.getZoomRatio();
                    float b = w.getMinZoomRatio();
                    // The slider position is the requested ratio's place between the camera's
                    // minimum and maximum, clamped to 0..1. With min 1, max 5 and f 3 it is
                    // (3-1)/(5-1) = 0.5; f 7 would give 1.5, which is clamped to 1.
                    float b1 = RangesKt.coerceIn((f - b) / (w.getMaxZoomRatio() - b), 0.0f, 1.0f);
                    zoomController.getZoomSlider().setLinearRatio(b1);
                    // Animates from the current ratio c to f, handing the camera and the
                    // controller to the two actions, and returns true once the animation has
                    // started.
                    zoomController.animateZoom(c, f, false, new ZoomApplier(h, 0), new ZoomDoneAction(zoomController, 0));
                    return true;
                }
            }
        }
        return false;
    }
}
