/*
 * Routes a recognition result either to a blurry-code hint or to AnyscanDetailActivity. The intent
 * carries the result as its toString text, the source tag, and a collapse-bar flag taken from the
 * recognized object's feature category. The null checks run before the try, so a null context or
 * result throws NullPointerException to the caller. Anything thrown after that is caught, wrapped
 * by createFailure and discarded, so the call returns normally.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.anyscan.AnyscanDetailActivity;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

/**
 * Opens the AI detail screen for a recognition result (CodeUtils.openScanDetail, moved here
 * unchanged but for the library calls, which R8 had renamed).
 */
public final class ScanDetailLauncher {

    private ScanDetailLauncher() {
    }

    public static void openScanDetail(Context context, AutoLayoutPlan recognizeResult, String from, int from2) {
        // When bit 4 is set in from2, the passed value of from is replaced by "from_scan" before
        // any check.
        if ((from2 & 4) != 0) {
            from = "from_scan";
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recognizeResult, "recognizeResult");
        // obj is read only in the launch branches, so a null recognizeObject fails there and the
        // catch swallows the failure.
        RecognizeObject obj = recognizeResult.recognizeObject;
        try {
            // For this result only a blurry-code toast and an event are produced, and no screen is
            // opened.
            if (recognizeResult.isObjectMatch()) {
                ToastPool.showToastResource(R.string.qrcode_blurry_hint);
                Analytics3.logEvent("anyscan_blur_qr_code");
            } else {
                Intent intent;
                // From MainActivity the detail screen is opened through its result launcher with
                // is_demo set to false. Other contexts start it directly without is_demo.
                if (context instanceof MainActivity) {
                    // Launching through the activity's result launcher lets MainActivity receive
                    // the detail screen's result; launch is given no options.
                    ActivityResultLauncher<Intent> resultLauncher = ((MainActivity) context).resultLauncher;
                    intent = new Intent(((MainActivity) context).getApplicationContext(), AnyscanDetailActivity.class);
                    intent.putExtra("recognize_result", recognizeResult.toString());
                    intent.putExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from", from);
                    intent.putExtra("is_demo", false);
                    intent.putExtra("extra_no_collapse_bar", obj.isFeatureCategory());
                    resultLauncher.launch(intent, null);
                } else {
                    intent = new Intent(context.getApplicationContext(), AnyscanDetailActivity.class);
                    intent.putExtra("recognize_result", recognizeResult.toString());
                    intent.putExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from", from);
                    intent.putExtra("extra_no_collapse_bar", obj.isFeatureCategory());
                    context.startActivity(intent);
                }
            }
        } catch (Throwable t) {
            ResultKt.createFailure(t);
        }
    }
}
