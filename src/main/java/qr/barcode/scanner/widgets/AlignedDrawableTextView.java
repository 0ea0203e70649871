/*
 * Lays out a bullet character and a text view side by side, aligned to the top, with the text
 * taking all the remaining width.
 */
package qr.barcode.scanner.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One list item: a bullet aligned with the first line of its text, which is in textView.
 */
public final class AlignedDrawableTextView extends LinearLayout {
    public final TextView bulletView;
    public final TextView textView;

    public AlignedDrawableTextView(Context context) {
        this(context, null);
    }

    public AlignedDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.TOP);
        bulletView = new TextView(context);
        bulletView.setText("\u2022");
        textView = new TextView(context);
        // The bullet is a text view of the same size as the item text, so both share the first
        // line's baseline.
        bulletView.setPadding(0, 0, Math.round(8 * getResources().getDisplayMetrics().density), 0);
        addView(bulletView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 gives the text all the width the bullet leaves, so long text
        // wraps beside the bullet rather than under it.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
}
