/*
 * Subclasses supply only a layout id and may override the width and the dim; onCreateView and
 * onStart do the rest, so no subclass has to touch the dialog window itself.
 */
package app.core;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's small dialogs: inflates getLayoutId() and, when shown, gives the window a
 * transparent background, the width getDialogWidth() and the dim getDimAmount().
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getLayoutId();

    public float getDimAmount() {
        return 0.6f;
    }

    /**
     * -1 is MATCH_PARENT, -2 WRAP_CONTENT.
     */
    public int getDialogWidth() {
        return -2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view itself, and
        // attaching it here would add it twice.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is shown as an embedded view rather than as a
        // dialog, and then there is no window to style.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so only the inflated layout's own background is drawn
            // around the content.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // The height always wraps the content; only the width follows the subclass, e.g. -1
            // for full width.
            window.setLayout(getDialogWidth(), -2);
            window.setDimAmount(getDimAmount());
        }
    }
}
