/*
 * On a click, reads the text from the form's input, passes it to sendFeedback together with the
 * R.string.feedback text, and then closes the activity.
 */
package app.core;

import android.view.View;
import android.widget.EditText;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import qr.barcode.scanner.activity.FeedbackActivity;

/**
 * Click listener of a screen's button. Kind 5 (FeedbackActivity submit): sends the typed feedback
 * through the email chooser, then closes the form.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object activity;
    public final int kind;

    public ActivityClickListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind takes the default branch, so the activity must be a FeedbackActivity, and
        // binding.second must be the EditText.
        switch (kind) {
            default: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) activity;
                String text = ((EditText) feedbackActivity.binding.second).getText().toString();
                feedbackActivity.sendFeedback(feedbackActivity.getString(R.string.feedback), text);
                feedbackActivity.finish();
            }
        }
    }
}
