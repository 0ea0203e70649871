/*
 * Forwards a VIP card click to the holder's action with the card's scan category.
 */
package app.core;

import android.view.View;

/** Click on the discovery VIP card (kind 0) or its button (kind 1). */
public final class VipClickListener implements View.OnClickListener {
    public final HolderAction action;
    public final ScanCategory category;
    public final int kind;

    public VipClickListener(HolderAction action, ScanCategory category, int kind) {
        this.action = action;
        this.category = category;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // kind is never read here, so clicks on the card and on the button behave alike.
        this.action.invoke(this.category);
    }
}
