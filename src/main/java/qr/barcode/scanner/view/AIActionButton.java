/*
 * Builds, in code, a centered horizontal row holding a small spinner and a text label. setLoading
 * swaps which of the two children is visible and disables the row during loading, so a disabled
 * clickable row ignores taps until loading ends.
 */
package qr.barcode.scanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import all.qrcodescanner.barcode.qrcode.scanner.R;

/**
 * The "learn more with AI" button under an auto-layout component. While loading it shows a small
 * spinner instead of its label and takes no clicks.
 */
public final class AIActionButton extends LinearLayout {
    private final TextView label;
    private final ProgressBar progress;

    public AIActionButton(Context context) {
        this(context, null);
    }

    public AIActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        label = new TextView(context);
        label.setText(R.string.learn_more);
        // Passing progressBarStyleSmall as the default style attribute gives the small platform
        // spinner. It starts GONE, so the label shows first.
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(View.GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public final void setLoading(boolean loading) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        label.setVisibility(loading ? View.GONE : View.VISIBLE);
        // setEnabled changes only this row; the two children keep their own enabled state.
        setEnabled(!loading);
    }
}
