/*
 * Passes each click on a card to that card's stored action; the clicked view itself is never read.
 */
package app.core;

import android.view.View;

/** Click on a discovery card (kinds 3 banner, 4 grid, 5 QR scan): runs the card's action. */
public final class Course_Status_ClickListener implements View.OnClickListener {
    public final int kind;
    public final CategoryClickAction action;
    public final ScanCategory category;

    public Course_Status_ClickListener(int kind, CategoryClickAction action, ScanCategory category) {
        this.kind = kind;
        this.action = action;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        // The action runs directly inside the click callback, on the thread that delivered the
        // click.
        this.action.invoke();
    }
}
