package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;

import kotlin.Pair;

import qr.barcode.scanner.camerax.CameraFragment;
import qr.barcode.scanner.data.category.CategoryData;
import qr.barcode.scanner.image.ImageProcessManager;
import qr.barcode.scanner.widgets.CreditLayout;

public final class ScanImageListener implements ZoomListener, ResultListener, InsetsListener {
    public final int kind;
    public final CameraFragment fragment;

    public ScanImageListener(CameraFragment cameraFragment, int i) {
        this.kind = i;
        this.fragment = cameraFragment;
    }

    @Override
    public final void onResult(Object obj) {
        Uri uri;
        switch (this.kind) {
            case 2:
                uri = (Uri) obj;
                if (uri != null) {
                    uri.toString();
                    CameraFragment cameraFragment = this.fragment;
                    // The flash is turned off before recognition starts on the chosen image.
                    cameraFragment.setFlashOff();
                    ImageProcessManager imageProcessManager = cameraFragment.imageProcessor;
                    if (imageProcessManager != null) {
                        imageProcessManager.recognizeUri(uri);
                        return;
                    } else {
                        // A missing image processor is treated as a late-init failure and throws.
                        Checks.fail("imageProcessManager");
                        throw null;
                    }
                }
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                Checks.checkParam(activityResult, "result");
                if (activityResult.a == -1) {
                    Intent intent = activityResult.b;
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
                                Checks.fail("imageProcessManager");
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
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat i) {
        Checks.checkParam(view, "<unused var>");
        InsetsBuilder insetsInfo = i.impl;
        InsetsValue g0 = insetsInfo.getInsets(1);
        Checks.checkValue(g0, "getInsets(...)");
        InsetsValue g1 = insetsInfo.getInsets(2);
        Checks.checkValue(g1, "getInsets(...)");
        CameraFragment cameraFragment = this.fragment;
        CameraViewBindings qh = cameraFragment.binding;
        Checks.checkNotNull(qh);
        View bottomPanel2 = qh.bottomPanel;
        // The status-bar top inset plus 20 dp becomes the top padding of bottomPanel. The
        // navigation-bar bottom inset plus 40 dp becomes the bottom padding of topPanel.
        int i2 = g0.top + DimensionUtil.dpToPx(20.0f);
        bottomPanel2.setPadding(bottomPanel2.getPaddingLeft(), i2, bottomPanel2.getPaddingRight(), bottomPanel2.getPaddingBottom());
        CameraViewBindings qh2 = cameraFragment.binding;
        Checks.checkNotNull(qh2);
        View topPanel2 = qh2.topPanel;
        int i3 = g1.bottom + DimensionUtil.dpToPx(40.0f);
        topPanel2.setPadding(topPanel2.getPaddingLeft(), topPanel2.getPaddingTop(), topPanel2.getPaddingRight(), i3);
        CameraViewBindings qh3 = cameraFragment.binding;
        Checks.checkNotNull(qh3);
        ((CreditLayout) qh3.valueView).animate().alpha(1.0f).start();
        // The insets are returned unconsumed so child views still receive them.
        return i;
    }

    @Override
    public final boolean onZoomChanged(float f) {
        if (Checks.areEqual(CategoryData.current.type, "qrcode")) {
            Pair[] pairArr = new Pair[2];
            pairArr[0] = new Pair("zoom", Float.valueOf(f));
            pairArr[1] = new Pair("from", "auto_qr");
            Analytics3.logEvent("scan_zoomed", MapUtil.toMap(pairArr));
            CameraZoomController zoomController = this.fragment.cameraManager;
            if (zoomController == null) {
                Checks.fail("cameraManager");
                throw null;
            }
            LifecycleBoundController h = zoomController.camera;
            if (h != null) {
                ZoomInfo w = (ZoomInfo) h.camera.cameraInfo.zoomState.liveData().value();
                if (w != null) {
                    float c = w.getZoomRatio();
                    float b = w.getMinZoomRatio();
                    // This maps the ratio linearly into the min..max range and clamps it to 0..1.
                    // For example, with min 1, max 5 and f 3 the slider gets 0.5.
                    float b1 = MathUtils2.clamp((f - b) / (w.getMaxZoomRatio() - b), 0.0f, 1.0f);
                    zoomController.zoomSlider.setLinearRatio(b1);
                    zoomController.animateZoom(c, f, false, new AnimationInvokable(h, 0), new SupplierAdapter(zoomController, 0));
                    return true;
                }
            }
        }
        return false;
    }
}
