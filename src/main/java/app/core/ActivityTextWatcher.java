/*
 * Keeps the feedback submit button in step with the input. After every edit, the whole text is
 * trimmed and the button's enabled state is set from what remains.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import qr.barcode.scanner.activity.FeedbackActivity;

/**
 * Text watcher of a screen's input field. Kind 1 (FeedbackActivity): the submit button is enabled
 * only while the feedback text is not blank.
 */
public final class ActivityTextWatcher implements TextWatcher {
    public final Object activity;
    public final int kind;

    public ActivityTextWatcher(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a default branch exists, so any kind is handled as the feedback screen. Text made
        // only of spaces, such as "   ", trims to length 0 and disables the button, and a null
        // Editable also disables it.
        switch (kind) {
            default: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) activity;
                ((TextView) feedbackActivity.binding.first).setEnabled(s != null && s.toString().trim().length() > 0);
            }
        }
    }
}
