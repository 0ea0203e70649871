/*
 * Static one-call bridges to framework APIs for window corners, blur render effects, scroll
 * capture, text selection, expedited jobs and package checksums, so callers never touch these
 * framework types directly. Each method only forwards its arguments, plus fixed constants, to a
 * single framework call and returns that call's result unchanged.
 */
package app.core;

import android.app.job.JobInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.os.OutcomeReceiver;
import android.view.RoundedCorner;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.WindowInsets;
import android.view.textclassifier.TextSelection;

import androidx.compose.ui.platform.AndroidComposeView;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class AndroidApiHelper {
    // 3 = RoundedCorner.POSITION_BOTTOM_LEFT
    public static RoundedCorner bottomLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(3);
    }

    // 2 = RoundedCorner.POSITION_BOTTOM_RIGHT
    public static RoundedCorner bottomRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(2);
    }

    // 0 = RoundedCorner.POSITION_TOP_LEFT
    public static RoundedCorner topLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }

    /**
     * Blurs the input effect with radius f horizontally and f2 vertically; CLAMP makes samples
     * beyond the edges repeat the edge colour rather than fade out, so blurred borders keep their
     * colour.
     */
    public static RenderEffect createBlurRenderEffect(float f, float f2, RenderEffect renderEffect) {
        RenderEffect createBlurEffect = RenderEffect.createBlurEffect(f, f2, renderEffect, Shader.TileMode.CLAMP);
        return createBlurEffect;
    }

    /**
     * Unchecked cast: an obj of any other type throws ClassCastException here rather than later,
     * where the receiver is used.
     */
    public static OutcomeReceiver asOutcomeReceiver(Object obj) {
        OutcomeReceiver asOutcomeReceiver;
        asOutcomeReceiver = (OutcomeReceiver) obj;
        return asOutcomeReceiver;
    }

    // 1 = RoundedCorner.POSITION_TOP_RIGHT
    public static RoundedCorner topRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(AndroidComposeView androidComposeView, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        ScrollCaptureTarget scrollCaptureTarget;
        scrollCaptureTarget = new ScrollCaptureTarget(androidComposeView, rect, point, scrollCaptureCallback);
        return scrollCaptureTarget;
    }

    /**
     * Always switches the flag on; this helper gives no way to turn it off.
     */
    public static void setIncludeTextClassification(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }

    public static void setJobExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    // Whole-file SHA-256 checksums (type 8), without splits.
    public static void requestChecksums(PackageManager packageManager, String str, ArrayList arrayList, ChecksumCallback callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // str names the package and arrayList holds the trusted installer certificates, both
        // passed straight to the framework; results arrive later on callback, while an unknown
        // package raises NameNotFoundException right away.
        packageManager.requestChecksums(str, false, 8, arrayList, callback);
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }
}
