package qr.barcode.scanner.widgets;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.widget.PopupWindow;

import java.util.LinkedHashSet;

import app.core.FeedbackLauncher;
import app.core.FeedbackPopup;
import app.core.ToastPool;
import app.core.ck1;
import app.core.dq1;
import app.core.l91;
import app.core.p0a;
import app.core.yi1;

import qr.barcode.scanner.activity.FeedbackActivity;

/**
 * When the feedback popup closes, this listener submits any chosen reasons and optionally opens
 * the feedback page.
 */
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
            // Reasons are joined with commas for the background submission, which runs on its own
            // scope and is not awaited.
            String text = kotlin.collections.a_2.B(linkedHashSet, ",", null, null, 0, null, 62);
            ck1 dispatcher = dq1.a;
            l91.a(p0a.a(yi1.c), new ContentFeedbackPopup$1$1$1(feedbackPopup, text, null));
            // The toast is skipped when the feedback page will open, so the user gets a single
            // confirmation.
            if (!feedbackPopup.openFeedbackPage) {
                ToastPool.show(R.string.feedback_submitted_toast);
            }
        }
        if (feedbackPopup.openFeedbackPage) {
            int resultCode = FeedbackActivity.RESULT_CODE;
            // The page receives hashtag-style text such as "#a #b", or an empty string when
            // nothing was picked.
            String reasons = linkedHashSet.isEmpty() ? "" : kotlin.collections.a_2.B(linkedHashSet, " #", "#", null, 0, null, 60);
            FeedbackLauncher.start(feedbackPopup.context, feedbackPopup.content, reasons, "result");
        }
    }
}
