/*
 * Handles the retry button on the older detail page. It hides the error container, logs
 * "result_page_retry" with the current result's string form and then calls the activity's
 * onClickRetry.
 */
package qr.barcode.scanner.anyscan;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.core.Analytics3;
import app.core.ActivityAnyscanDetailOldBinding;

public final class RetryClickListener implements View.OnClickListener {
    public final ActivityAnyscanDetailOldBinding binding;
    public final qr.barcode.scanner.anyscan.AnyscanDetailOldActivity activity;

    public RetryClickListener(ActivityAnyscanDetailOldBinding externalBinding, qr.barcode.scanner.anyscan.AnyscanDetailOldActivity activity) {
        this.binding = externalBinding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((LinearLayout) binding.errorState.container).setVisibility(8);
        AnyscanDetailOldActivity anyscanDetailOldActivity = this.activity;
        // The error container was already set to visibility 8 (View.GONE) above, so if
        // recognizeResult is unset the container stays hidden when the exception is thrown and no
        // retry runs.
        if (anyscanDetailOldActivity.recognizeResult != null) {
            Analytics3.logEvent("result_page_retry", BundleKt.bundleOf(new Pair("recognize_result", anyscanDetailOldActivity.recognizeResult.toString())));
            this.activity.onClickRetry();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recognizeResult");
    }
}
