package app.core;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

/**
 * Static wrappers for newer platform calls on editors and scroll views.
 */
public abstract class ImeCompat {

    public static void setStylusHandwritingEnabledCompat(EditorInfo editorInfo, boolean enabled) {
        editorInfo.setStylusHandwritingEnabled(enabled);
    }

    public static void setFrameContentVelocityCompat(NestedScrollView scrollView, float velocity) {
        try {
            scrollView.setFrameContentVelocity(velocity);
        } catch (LinkageError ignored) {
            // The method may be missing at runtime; the call is skipped then.
        }
    }

}
