/*
 * Collapsible question-and-answer row that inflates its children into itself and reacts to taps
 * through an ExpandDetailClickListener. Expansion state lives in public fields shared by expand()
 * and other callers. The container's height is captured on a size change while collapsedHeight is
 * still 0, and expand() later applies that value as the container's height.
 */
package qr.barcode.scanner.widgets;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.ExpandDetailClickListener;

/**
 * @noinspection unused
 */
public final class ExpandableTextView extends LinearLayout {

    public final TextView questionText;
    public final TextView answerText;
    public final ImageView expandIcon;
    public final LinearLayout expandableContainer;
    /**
     * Set to true by expand(); readable by the click listener and other callers.
     */
    public boolean expanded = false;
    public int collapsedHeight = 0;
    public boolean layoutDone = false;

    public ExpandableTextView(Context context) {
        this(context, null, 6, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);

        // View.inflate with this as root attaches the inflated children directly, so the
        // findViewById calls below search them.
        inflate(context, R.layout.widget_expandable_textview, this);

        View viewById1 = findViewById(R.id.question_text);
        questionText = (TextView) viewById1;
        View viewById2 = findViewById(R.id.answer_text);
        answerText = (TextView) viewById2;
        View viewById3 = findViewById(R.id.left_icon);
        ImageView leftIcon = (ImageView) viewById3;
        View viewById4 = findViewById(R.id.expand_icon);
        expandIcon = (ImageView) viewById4;
        View viewById5 = findViewById(R.id.expandable_container);
        expandableContainer = (LinearLayout) viewById5;

        setOnClickListener(new ExpandDetailClickListener(this));
    }

    /* Bit 2 of the mask selects the default (null) attribute set */
    public ExpandableTextView(Context context, AttributeSet attrs, int i, int i2) {
        this(context, (i & 2) != 0 ? null : attrs, 0);
    }

    public int clicks;

    public final int getClicks() {
        return clicks;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // As long as layoutDone stays false, every layout pass posts another ExpandableLayoutTask
        // to run after the pass finishes.
        if (!layoutDone) {
            post(new ExpandableLayoutTask(this));
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Recorded only while still 0, so a measured height of 0 is retried on the next size
        // change and a nonzero value is never overwritten.
        if (collapsedHeight == 0) {
            collapsedHeight = expandableContainer.getMeasuredHeight();
        }
    }

    public float arrowRotation;

    /**
     * Marks the view expanded, makes the container visible at the recorded height and turns the
     * arrow by 90 degrees; arrowRotation keeps the same value for code that reads it.
     */
    public static void expand(ExpandableTextView expandableTextView) {
        View answerText = expandableTextView.expandableContainer;
        expandableTextView.expanded = true;
        answerText.setVisibility(View.VISIBLE);
        answerText.getLayoutParams().height = expandableTextView.collapsedHeight;
        expandableTextView.arrowRotation = 90f;
        /* 90 degrees when expanded */
        expandableTextView.expandIcon.setRotation(90f);
    }
}
