/*
 * When the feedback popup closes, sends any selected reasons as content feedback and, if the popup
 * is marked submitted, opens the feedback screen with those reasons as hashtags.
 */
package qr.barcode.scanner.widgets;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.widget.PopupWindow;

import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

import app.core.FeedbackLauncher;
import app.core.FeedbackPopup;
import app.core.ToastPool;

public final class FeedbackPopupDismissListener implements PopupWindow.OnDismissListener {
    public final FeedbackPopup popupState;

    public FeedbackPopupDismissListener(FeedbackPopup feedbackPopup) {
        this.popupState = feedbackPopup;
    }

    @Override
    public final void onDismiss() {
        FeedbackPopup feedbackPopup = this.popupState;
        LinkedHashSet linkedHashSet = feedbackPopup.selectedReasons;
        if (!linkedHashSet.isEmpty()) {
            // Reasons keep their selection order, so {a, b} gives "a,b"; the limit -1 means the
            // list is never truncated.
            String text = CollectionsKt.joinToString(linkedHashSet, ",", "", "", -1, "...", null);
            ContentFeedbackSenderKt.launchContentFeedback(feedbackPopup, text);
            // The toast shows only when no feedback screen will open below.
            if (!feedbackPopup.submitted) {
                ToastPool.showToastResource(R.string.feedback_submitted_toast);
            }
        }
        if (feedbackPopup.submitted) {
            // Example: {a, b} becomes "#a #b"; an empty set sends an empty string.
            String reasons = linkedHashSet.isEmpty() ? "" : CollectionsKt.joinToString(linkedHashSet, " #", "#", "", -1, "...", null);
            FeedbackLauncher.start(feedbackPopup.activity, feedbackPopup.planId, reasons, "result");
        }
    }
}
