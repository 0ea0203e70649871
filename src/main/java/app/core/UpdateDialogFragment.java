/*
 * Shows an update prompt whose dismissibility is fixed once, in the constructor, from three
 * inputs: an environment check, the purchase state and a remote flag. onViewCreated applies that
 * setting, wires the update button, re-wraps the links in the legal text, and logs an analytics
 * event with the install origin and the check result. When a cancelable dialog is dismissed, the
 * remotely configured current version is saved as the version to ignore.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import pixie.ai.network.AiLoader;

import qr.barcode.scanner.ScannerApp;

public final class UpdateDialogFragment extends BaseDialogFragment {
    public final boolean cancelable;
    public final boolean secure;

    public UpdateDialogFragment() {
        secure = AiLoader.INSTANCE.checkEnv(ScannerApp.instance);
        // The dialog can be closed only when secure is true and purchased and the force flag are
        // not both true. For example, secure true, purchased true and flag true gives false, while
        // secure true with purchased false gives true.
        cancelable = secure && !((Boolean) Billing.purchased.getValue() && RemoteConfig.getBoolean("conf_force_black_update"));
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        setCancelable(cancelable);
        Dialog dialog = getDialog();
        // getDialog can return null, so the fragment-level setting is made first and the dialog
        // itself is updated only when present.
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        view.findViewById(R.id.update).setOnClickListener(new UpdateGoClickListener(this));
        View viewLegal = getView();
        if (viewLegal != null) {
            TextView legalText = (TextView) viewLegal.findViewById(R.id.privacy_text);
            if (legalText != null) {
                legalText.setText(Html.fromHtml(getString(R.string.privacy_terms_text)));
                legalText.setMovementMethod(LinkMovementMethod.getInstance());
                // Spans are replaced on a copy of the displayed text, and the copy then replaces
                // what the view shows.
                SpannableString spannableString = new SpannableString(legalText.getText());
                URLSpan[] spans = (URLSpan[]) spannableString.getSpans(0, spannableString.length(), URLSpan.class);
                Intrinsics.checkNotNullExpressionValue(spans, "getSpans(...)");
                for (URLSpan span : spans) {
                    int spanStart = spannableString.getSpanStart(span);
                    int spanEnd = spannableString.getSpanEnd(span);
                    int spanFlags = spannableString.getSpanFlags(span);
                    // Each link's span is removed and a LegalLinkSpan wrapping it is set over the
                    // same start, end and flags, so clicks on that range go through LegalLinkSpan.
                    spannableString.removeSpan(span);
                    spannableString.setSpan(new LegalLinkSpan(span, this, 1), spanStart, spanEnd, spanFlags);
                }
                legalText.setText(spannableString);
            }
        }
        Analytics3.logEventWithParams("update_dialog", MapsKt.mapOf(new Pair[]{new Pair<>("origin", InstallSource.forContext(requireContext()).origin()), new Pair<>("secure", Boolean.valueOf(this.secure))}));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_great_update;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Only a cancelable dialog writes ignore_version; a non-cancelable one leaves the stored
        // value unchanged on dismiss.
        if (cancelable) {
            long currentVersion = RemoteConfig.getLong("current_version");
            int defaultInt = ScannerPrefs.DEFAULT_INT;
            ScannerPrefs.putLongPref(ScannerApp.instance, "ignore_version", currentVersion, false);
        }
    }
}
