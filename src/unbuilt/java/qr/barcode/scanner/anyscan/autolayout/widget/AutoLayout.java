package qr.barcode.scanner.anyscan.autolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.core.Intrinsics;

/**
 * LinearLayout whose constructors reject a null context before calling the superclass.
 */
public final class AutoLayout extends LinearLayout {
    public AutoLayout(Context context) {
        this(checkContext(context), null);
    }

    public AutoLayout(Context context, AttributeSet set) {
        super(checkContext(context), set);
    }

    /**
     * Static so it can run inside the this(...) and super(...) argument lists, before the instance
     * exists.
     */
    private static Context checkContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }
}
