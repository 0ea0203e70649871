/*
 * Both the search icon and the enter button run the same WebSearchAction on a click, whatever
 * their kind.
 */
package app.core;

import android.view.View;

/**
 * The search bar's buttons (kind 0: search icon, kind 1: enter button) both run the search action.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final WebSearchAction action;
    public final int kind;

    public SearchClickListener(WebSearchAction action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
