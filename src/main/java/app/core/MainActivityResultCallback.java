/*
 * Handles results returned to MainActivity. Only a successful result whose "data" string extra
 * asks for a scan opens the camera; every other result is ignored.
 */
package app.core;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import qr.barcode.scanner.activity.MainActivity;

/**
 * Results of MainActivity's resultLauncher (the default branch of the merged MultiCallback): a
 * screen that returns RESULT_OK with data "navigateToScan" (the AI detail page) opens the camera.
 */
public final class MainActivityResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MainActivity owner;

    public MainActivityResultCallback(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        MainActivity owner = this.owner;
        // Throws if the result is null, before anything is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        result.toString();
        // -1 is Activity.RESULT_OK; a cancelled result or any other code stops here.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            // A result with no intent gives a null extra, which the check below treats as no
            // request.
            String routeToScan = data != null ? data.getStringExtra("data") : null;
            // The camera opens only when the returned extra equals "navigateToScan". A
            // null or any other value does nothing.
            if (kotlin.jvm.internal.Intrinsics.areEqual(routeToScan, "navigateToScan")) {
                // Passing null opens the camera with no preset category.
                owner.openCameraWithCategory(null);
            }
        }
    }
}
