/*
 * Shapes a clickable FrameLayout as a pill through an outline provider and clips its children to
 * that outline.
 */
package qr.barcode.scanner.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A button frame with round (half-height) ends; its children (e.g. a label) are clipped to that
 * shape. Used by the discovery banner card (item_discovery_banner generateCode).
 */
public class BesselStyleButton extends FrameLayout {

    public BesselStyleButton(Context context) {
        this(context, null);
    }

    public BesselStyleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is half the current height, so both ends are semicircles; for
                // example, a 120 by 48 px view gets a 24 px radius.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getHeight() / 2f);
            }
        });
        // Without outline clipping, the outline would shape only the shadow and children would
        // draw past the rounded ends.
        setClipToOutline(true);
    }
}
