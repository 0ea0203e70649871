/*
 * Vertical container that inflates a marquee layout into itself and verifies that its arrow and
 * text children exist, without keeping any reference to them. A missing child makes construction
 * throw a NullPointerException that names it.
 */
package qr.barcode.scanner.widgets;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.ViewFinder;

public final class MarqueeTextView extends LinearLayout {

    public MarqueeTextView(Context context) {
        // Mask 6 sets bit 2, so no attribute set reaches the main constructor.
        this(context, null, 6, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attr) {
        this(context, attr, 4, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attr, int i) {
        super(context, attr, i);
        new Handler(Looper.getMainLooper());

        setOrientation(VERTICAL);
        int resId = R.layout.view_marquee_text;
        // Inflate with a non-null root attaches the layout to this view, so ViewFinder.find can
        // search it right away.
        LayoutInflater.from(context).inflate(resId, this);

        // If marquee_arrow is missing, id1 keeps its ID; if only marquee_text is missing, id1
        // becomes id2, so the message names the first absent view.
        int id1 = R.id.marquee_arrow;
        ImageView marqueeArrow = (ImageView) ViewFinder.find(id1, this);
        if (marqueeArrow != null) {
            int id2 = R.id.marquee_text;
            TextView marqueeText = (TextView) ViewFinder.find(id2, this);
            if (marqueeText != null) return;
            id1 = id2;
        }
        String resourceName = getResources().getResourceName(id1);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /* Bit 2 of the mask selects the default (null) attribute set */
    public MarqueeTextView(Context context, AttributeSet attr, int i,
            int i2) {
        this(context, (i & 2) != 0 ? null : attr, 0);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
