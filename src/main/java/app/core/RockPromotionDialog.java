/*
 * Promotion dialog fragment that, once its view exists, checks for its required child views, wires
 * the try button, logs a show event and stores the show time in preferences. The binding lives
 * only between onViewCreated and onDestroyView, and onDismiss reports the dismissed flag to a
 * callback that can be replaced.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.widgets.TopRoundLinearLayout;

public final class RockPromotionDialog extends BaseDialogFragment {
    /**
     * Passed as a Boolean to onDismissCallback when the dialog is dismissed.
     */
    public boolean dismissed;
    public BindingHolder binding;
    /**
     * Defaults to a no-op; assign it before dismissal to receive the dismissed flag.
     */
    public Function1 onDismissCallback = result -> Unit.INSTANCE;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Every required child view must be present; otherwise the first missing one is reported.
        int missingId = R.id.container;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container) != null) {
            missingId = pixie.remote.push.R.id.message;
            if ((TextView) ViewBindings.findChildViewById(view, pixie.remote.push.R.id.message) != null) {
                missingId = R.id.scannerImage;
                if ((TopRoundLinearLayout) ViewBindings.findChildViewById(view, R.id.scannerImage) != null) {
                    missingId = pixie.remote.push.R.id.title;
                    if ((TextView) ViewBindings.findChildViewById(view, pixie.remote.push.R.id.title) != null) {
                        missingId = R.id.tryRock;
                        LinearLayout tryRock = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tryRock);
                        if (tryRock != null) {
                            FrameLayout root = (FrameLayout) view;
                            // The binding wraps only the tryRock layout, which then receives the
                            // click listener.
                            binding = new BindingHolder(tryRock, 14);
                            Analytics3.logEvent("rockpromotion_show");
                            BindingHolder currentBinding = binding;
                            if (currentBinding != null) {
                                ((LinearLayout) currentBinding.view).setOnClickListener(new RockPromotionGoClickListener(this));
                            }
                            int mode = ScannerPrefs.DEFAULT_INT;
                            long time = System.currentTimeMillis();
                            ScannerApp scannerApp = ScannerApp.instance;
                            // Overwrites rock_promotiondialog_last_time with the current time each
                            // time the view is created.
                            ScannerPrefs.putLongPref(ScannerApp.instance, "rock_promotiondialog_last_time", time, false);
                            return;
                        }
                    }
                }
            }
        }
        // If only title is absent, for example, the message ends with the full resource name of
        // that id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rock_promotion;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Runs after the base dismissal handling has finished.
        onDismissCallback.invoke(Boolean.valueOf(dismissed));
    }
}
