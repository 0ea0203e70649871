/*
 * Runs the shared search action only for the IME search action and returns true to mark the event
 * handled. Any other action id returns false, so the field's default handling goes on.
 */
package app.core;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The search field's keyboard "search" key runs the search action.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final WebSearchAction action;

    public SearchEditorActionListener(WebSearchAction action) {
        this.action = action;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        this.action.invoke();
        return true;
    }
}
