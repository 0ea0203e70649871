/*
 * Base of the create screen's input forms. The create screen builds a form with createView,
 * attaches itself with setActivity, and asks getLink for the text to encode. The form reports
 * whether its input is usable through setHasContent. setHasContent switches the screen's create
 * button only on a change, and only once the host is set.
 */
package app.core;

import android.view.View;

import qr.barcode.scanner.activity.CreateActivity;

/**
 * One input form of the create screen. createView builds the form; getLink returns the text to
 * encode, or null while the form cannot form one. The form turns the screen's create button on
 * and off through its host as the input becomes usable or not (hasContent keeps the last state).
 */
public abstract class InputTypeBase {
    /** The CreateActivity, set after createView. */
    public Object host;
    /**
     * The last state reported to the host. It starts false, so the button is treated as off until
     * the first setHasContent(true).
     */
    public boolean hasContent;

    public abstract View createView(CreateActivity activity);

    public abstract String getLink();

    /** Called when the create button is turned on; forms that show derived data update it here. */
    public void refresh() {
    }

    public final CreateActivity getActivity() {
        // Returns null before setActivity has been called.
        return (CreateActivity) host;
    }

    public final void setActivity(CreateActivity activity) {
        this.host = activity;
        // Called after host is set, so setHasContent calls made from onAttached reach the
        // activity.
        onAttached();
    }

    /** Called once the host is set, so a form already holding input can turn the button on. */
    protected void onAttached() {
    }

    /** Turns the create button on or off when the state changes. */
    protected final void setHasContent(boolean value) {
        CreateActivity activity = (CreateActivity) host;
        // Before the host is set the state is not recorded; onAttached evaluates it then.
        if (activity == null || value == hasContent) {
            return;
        }
        // Recorded before the button call, and equal values return early. For example, true, true,
        // false enables once and disables once.
        hasContent = value;
        if (value) {
            activity.enableCreateButton();
        } else {
            activity.disableCreateButton();
        }
    }
}
