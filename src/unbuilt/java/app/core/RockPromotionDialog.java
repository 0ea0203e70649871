package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.widgets.TopRoundLinearLayout;

public final class RockPromotionDialog extends BaseDialogFragment {
    public boolean dismissed;
    public BindingHolder binding;
    public Invokable onDismissCallback = new TaggedLambda(0);

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Checks.checkNotNullParameter(view, "view");
        // Every required child view must be present; otherwise the first missing one is reported.
        int missingId = R.id.container;
        if ((ConstraintLayout) ViewBindingUtil.findChildViewById(R.id.container, view) != null) {
            missingId = pixie.remote.push.R.id.message;
            if ((TextView) ViewBindingUtil.findChildViewById(pixie.remote.push.R.id.message, view) != null) {
                missingId = R.id.scannerImage;
                if ((TopRoundLinearLayout) ViewBindingUtil.findChildViewById(R.id.scannerImage, view) != null) {
                    missingId = pixie.remote.push.R.id.title;
                    if ((TextView) ViewBindingUtil.findChildViewById(pixie.remote.push.R.id.title, view) != null) {
                        missingId = R.id.tryRock;
                        LinearLayout tryRock = (LinearLayout) ViewBindingUtil.findChildViewById(R.id.tryRock, view);
                        if (tryRock != null) {
                            FrameLayout root = (FrameLayout) view;
                            binding = new BindingHolder(tryRock, 14);
                            SocketMessageQueue.logEvent("rockpromotion_show");
                            BindingHolder currentBinding = binding;
                            if (currentBinding != null) {
                                ((LinearLayout) currentBinding.view).setOnClickListener(new ClickListener(this, 18));
                            }
                            int mode = ScannerPrefs.mode;
                            long time = System.currentTimeMillis();
                            ScannerApp scannerApp = ScannerApp.instance;
                            ScannerPrefs.putLongPref(AppServices.getScannerApp(), "rock_promotiondialog_last_time", time, false);
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_rock_promotion;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Checks.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        onDismissCallback.invoke(Boolean.valueOf(dismissed));
    }
}
