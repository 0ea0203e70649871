/*
 * Holds the views of the scan tips sheet as final references. The constructor fills them once and
 * they are only read after that. The binding looks nothing up itself, so a view passed as null
 * stays null for every reader.
 */
package app.core;

import android.view.View;

/**
 * Views of the scan tips sheet (res/layout/fragment_scan_tip.xml), bound by ScanTipFragment.
 * The click handler of the feedback link reads anchor (a Space the popup hangs from); the fragment
 * reads text1.
 */
public final class ScanTipBinding {
    public final View anchor;
    public final View close;
    public final View feedback;
    public final View imageExample;
    public final View imageExample1;
    public final View imageExample2;
    public final View imageExample3;
    public final View imageExample4;
    public final View imageExample5;
    public final View rescan;
    public final View text1;

    /**
     * The arguments follow the field declaration order and all share the type View, so two swapped
     * arguments still compile but bind the wrong views.
     */
    public ScanTipBinding(View anchor, View close, View feedback, View imageExample, View imageExample1,
                          View imageExample2, View imageExample3, View imageExample4, View imageExample5,
                          View rescan, View text1) {
        this.anchor = anchor;
        this.close = close;
        this.feedback = feedback;
        this.imageExample = imageExample;
        this.imageExample1 = imageExample1;
        this.imageExample2 = imageExample2;
        this.imageExample3 = imageExample3;
        this.imageExample4 = imageExample4;
        this.imageExample5 = imageExample5;
        this.rescan = rescan;
        this.text1 = text1;
    }
}
